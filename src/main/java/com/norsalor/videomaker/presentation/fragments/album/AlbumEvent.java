/*
 * Defines the album screen's events; the only one, AlbumDismiss, is a singleton reached through
 * INSTANCE.
 */
package com.norsalor.videomaker.presentation.fragments.album;

import app.base.ViewEvent;

public interface AlbumEvent extends ViewEvent {
    final class AlbumDismiss implements AlbumEvent {
        public static final AlbumDismiss INSTANCE = new AlbumDismiss();

        private AlbumDismiss() {}
    }
}

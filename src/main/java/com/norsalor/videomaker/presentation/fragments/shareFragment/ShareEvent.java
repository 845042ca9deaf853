/*
 * Defines the share screen's back, save and close events, each a singleton with a private
 * constructor, so handlers can match them by identity or instanceof.
 */
package com.norsalor.videomaker.presentation.fragments.shareFragment;

import app.base.ViewEvent;

public interface ShareEvent extends ViewEvent {
    final class ShareBack implements ShareEvent {
        public static final ShareBack INSTANCE = new ShareBack();

        private ShareBack() {}
    }
    final class ShareSave implements ShareEvent {
        public static final ShareSave INSTANCE = new ShareSave();

        private ShareSave() {}
    }
    final class ShareClose implements ShareEvent {
        public static final ShareClose INSTANCE = new ShareClose();

        private ShareClose() {}
    }
}

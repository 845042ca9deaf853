/*
 * Defines the progress screen's cancel and retry events, each a stateless singleton with a private
 * constructor, so INSTANCE is the only value and identity comparison suffices.
 */
package com.norsalor.videomaker.presentation.fragments.progress;

import app.base.ViewEvent;

public interface ProgressEvent extends ViewEvent {
    final class ProgressCancel implements ProgressEvent {
        public static final ProgressCancel INSTANCE = new ProgressCancel();

        private ProgressCancel() {}
    }
    final class ProgressRetry implements ProgressEvent {
        public static final ProgressRetry INSTANCE = new ProgressRetry();

        private ProgressRetry() {}
    }
}

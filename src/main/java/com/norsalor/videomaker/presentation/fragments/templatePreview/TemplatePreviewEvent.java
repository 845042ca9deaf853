/*
 * Defines the template preview screen's back, use and close events as singletons; the view model
 * emits them through small function objects, so the same singleton arrives each time.
 */
package com.norsalor.videomaker.presentation.fragments.templatePreview;

import app.base.ViewEvent;

public interface TemplatePreviewEvent extends ViewEvent {
    final class TemplatePreviewBack implements TemplatePreviewEvent {
        public static final TemplatePreviewBack INSTANCE = new TemplatePreviewBack();

        private TemplatePreviewBack() {}
    }
    final class TemplatePreviewUse implements TemplatePreviewEvent {
        public static final TemplatePreviewUse INSTANCE = new TemplatePreviewUse();

        private TemplatePreviewUse() {}
    }
    final class TemplatePreviewClose implements TemplatePreviewEvent {
        public static final TemplatePreviewClose INSTANCE = new TemplatePreviewClose();

        private TemplatePreviewClose() {}
    }
}

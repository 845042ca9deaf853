package com.norsalor.videomaker.presentation.fragments.templatePreview;

import ag.t_2;

/**
 * Maps a download error to closing the preview.
 */
final class ErrorStateFactory extends t_2 implements zf.a_2 {
    public static final ErrorStateFactory INSTANCE = new ErrorStateFactory();

    ErrorStateFactory() {
        super(0);
    }

    @Override
    public final TemplatePreviewEvent invoke() {
        return TemplatePreviewEvent.TemplatePreviewClose.INSTANCE;
    }
}

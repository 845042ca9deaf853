package com.norsalor.videomaker.presentation.fragments.templatePreview;

import ag.t_2;

/**
 * Used when the template folder already exists. It emits the same Back event as a finished
 * download.
 */
final class DownloadingStateFactory extends t_2 implements zf.a_2 {
    public static final DownloadingStateFactory INSTANCE = new DownloadingStateFactory();

    DownloadingStateFactory() {
        super(0);
    }

    @Override
    public final TemplatePreviewEvent invoke() {
        return TemplatePreviewEvent.TemplatePreviewBack.INSTANCE;
    }
}

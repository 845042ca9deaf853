/*
 * Zero-argument function that always yields the TemplatePreviewBack singleton; the view model
 * sends it when the template folder already exists on disk.
 */
package com.norsalor.videomaker.presentation.fragments.templatePreview;

import kotlin.jvm.internal.Lambda;

final class DownloadingStateFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final DownloadingStateFactory INSTANCE = new DownloadingStateFactory();

    DownloadingStateFactory() {
        super(0);
    }

    @Override
    public final TemplatePreviewEvent invoke() {
        return TemplatePreviewEvent.TemplatePreviewBack.INSTANCE;
    }
}

/*
 * Zero-argument function yielding the TemplatePreviewClose singleton; the view model sends it when
 * a download fails, enqueueing throws, or unpacking returns null.
 */
package com.norsalor.videomaker.presentation.fragments.templatePreview;

import kotlin.jvm.internal.Lambda;

final class ErrorStateFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ErrorStateFactory INSTANCE = new ErrorStateFactory();

    ErrorStateFactory() {
        super(0);
    }

    @Override
    public final TemplatePreviewEvent invoke() {
        return TemplatePreviewEvent.TemplatePreviewClose.INSTANCE;
    }
}

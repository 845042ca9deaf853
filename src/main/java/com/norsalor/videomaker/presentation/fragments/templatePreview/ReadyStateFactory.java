/*
 * Zero-argument function yielding the TemplatePreviewBack singleton; the view model sends it after
 * a download is unpacked and the destination stored in state.
 */
package com.norsalor.videomaker.presentation.fragments.templatePreview;

import kotlin.jvm.internal.Lambda;

final class ReadyStateFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ReadyStateFactory INSTANCE = new ReadyStateFactory();

    ReadyStateFactory() {
        super(0);
    }

    @Override
    public final TemplatePreviewEvent invoke() {
        return TemplatePreviewEvent.TemplatePreviewBack.INSTANCE;
    }
}

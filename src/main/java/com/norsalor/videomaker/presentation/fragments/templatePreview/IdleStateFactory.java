/*
 * Zero-argument function yielding the TemplatePreviewUse singleton; the view model sends it just
 * before starting a download for a folder that does not exist.
 */
package com.norsalor.videomaker.presentation.fragments.templatePreview;

import kotlin.jvm.internal.Lambda;

final class IdleStateFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final IdleStateFactory INSTANCE = new IdleStateFactory();

    IdleStateFactory() {
        super(0);
    }

    @Override
    public final TemplatePreviewEvent invoke() {
        return TemplatePreviewEvent.TemplatePreviewUse.INSTANCE;
    }
}

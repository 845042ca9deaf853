package com.norsalor.videomaker.presentation.fragments.templatePreview;

import ag.t_2;

/**
 * Used right before a download starts. It emits the Use event.
 */
final class IdleStateFactory extends t_2 implements zf.a_2 {
    public static final IdleStateFactory INSTANCE = new IdleStateFactory();

    IdleStateFactory() {
        super(0);
    }

    @Override
    public final TemplatePreviewEvent invoke() {
        return TemplatePreviewEvent.TemplatePreviewUse.INSTANCE;
    }
}

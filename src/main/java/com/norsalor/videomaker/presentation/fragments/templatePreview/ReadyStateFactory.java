package com.norsalor.videomaker.presentation.fragments.templatePreview;

import ag.t_2;

/**
 * Signals that the unpacked template is ready by emitting Back.
 */
final class ReadyStateFactory extends t_2 implements zf.a_2 {
    public static final ReadyStateFactory INSTANCE = new ReadyStateFactory();

    ReadyStateFactory() {
        super(0);
    }

    @Override
    public final TemplatePreviewEvent invoke() {
        return TemplatePreviewEvent.TemplatePreviewBack.INSTANCE;
    }
}

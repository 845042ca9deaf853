package com.norsalor.videomaker.presentation.fragments.templatePreview;

import ag.r_2;
import ag.t_2;

import state.TemplatePreviewState;

import zf.l_2;

/**
 * Clears the template file. Mask 5 keeps the current index and items.
 */
final class ResetState extends t_2 implements l_2 {
    public static final ResetState INSTANCE = new ResetState();

    ResetState() {
        super(1);
    }

    public final TemplatePreviewState reduce(TemplatePreviewState state) {
        r_2.f(state, "$this$setState");
        return TemplatePreviewState.copy$default(state, 0, null, null, 5, null);
    }

    @Override
    public Object invoke(Object o) {
        return reduce((TemplatePreviewState) o);
    }
}

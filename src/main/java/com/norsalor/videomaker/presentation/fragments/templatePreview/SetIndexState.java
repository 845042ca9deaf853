package com.norsalor.videomaker.presentation.fragments.templatePreview;

import ag.r_2;
import ag.t_2;

import state.TemplatePreviewState;

import zf.l_2;

/**
 * Changes only the page index. Mask 6 keeps the current file and items.
 */
final class SetIndexState extends t_2 implements l_2 {
    final int index;

    SetIndexState(int index) {
        super(1);
        this.index = index;
    }

    public final TemplatePreviewState reduce(TemplatePreviewState state) {
        r_2.f(state, "$this$setState");
        return TemplatePreviewState.copy$default(state, this.index, null, null, 6, null);
    }

    @Override
    public Object invoke(Object o) {
        return reduce((TemplatePreviewState) o);
    }
}

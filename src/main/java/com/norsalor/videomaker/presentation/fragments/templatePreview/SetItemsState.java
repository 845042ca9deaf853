package com.norsalor.videomaker.presentation.fragments.templatePreview;

import ag.r_2;
import ag.t_2;

import state.TemplatePreviewState;

import java.util.List;

import zf.l_2;

/**
 * Sets the page index and rebuilds the items from the given videos. Mask 2 keeps only the current
 * file.
 */
final class SetItemsState extends t_2 implements l_2 {
    final int index;
    final TemplatePreviewViewModel viewModel;
    final List items;

    SetItemsState(int index, TemplatePreviewViewModel viewModel, List items) {
        super(1);
        this.index = index;
        this.viewModel = viewModel;
        this.items = items;
    }

    public final TemplatePreviewState reduce(TemplatePreviewState state) {
        r_2.f(state, "$this$setState");
        return TemplatePreviewState.copy$default(state, this.index, null, TemplatePreviewViewModel.buildItemsFor(this.viewModel, this.items), 2, null);
    }

    @Override
    public Object invoke(Object o) {
        return reduce((TemplatePreviewState) o);
    }
}

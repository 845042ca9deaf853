package com.norsalor.videomaker.presentation.fragments.templatePreview;

import ag.r_2;
import ag.t_2;

import state.TemplatePreviewState;

import zf.l_2;

/**
 * Sets the template file to the destination folder. Mask 5 keeps the current index and items.
 */
final class SetTemplateFileState extends t_2 implements l_2 {
    final TemplatePreviewViewModel viewModel;

    SetTemplateFileState(TemplatePreviewViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    public final TemplatePreviewState reduce(TemplatePreviewState state) {
        r_2.f(state, "$this$setState");
        return TemplatePreviewState.copy$default(state, 0, TemplatePreviewViewModel.getDestinationFolderOf(this.viewModel), null, 5, null);
    }

    @Override
    public Object invoke(Object o) {
        return reduce((TemplatePreviewState) o);
    }
}

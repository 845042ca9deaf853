/*
 * State reducer, run after a successful unpack, that stores the view model's current destination
 * folder in state while keeping index and items.
 */
package com.norsalor.videomaker.presentation.fragments.templatePreview;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.norsalor.videomaker.presentation.fragments.templatePreview.TemplatePreviewContract.TemplatePreviewState;

import kotlin.jvm.functions.Function1;

final class SetTemplateFileState extends Lambda implements Function1 {
    final TemplatePreviewViewModel viewModel;

    SetTemplateFileState(TemplatePreviewViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    public final TemplatePreviewState reduce(TemplatePreviewState state) {
        Intrinsics.checkNotNullParameter(state, "$this$setState");
        // The folder is read when reduce runs, not when this object is built; reading it before
        // any download has set it throws IllegalStateException from the notNull delegate.
        return state.copy(state.getIndex(), TemplatePreviewViewModel.getDestinationFolderOf(this.viewModel), state.getItems());
    }

    @Override
    public Object invoke(Object o) {
        return reduce((TemplatePreviewState) o);
    }
}

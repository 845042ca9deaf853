/*
 * State reducer that sets both the page index and a rebuilt item list; selectItems builds it with
 * the view model so that the raw videos can be wrapped into home items.
 */
package com.norsalor.videomaker.presentation.fragments.templatePreview;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.norsalor.videomaker.presentation.fragments.templatePreview.TemplatePreviewContract.TemplatePreviewState;

import java.util.List;

import kotlin.jvm.functions.Function1;

final class SetItemsState extends Lambda implements Function1 {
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
        Intrinsics.checkNotNullParameter(state, "$this$setState");
        // Items are built inside reduce, not in the constructor, so each video's open action is
        // created when the state is applied; the static bridge is needed because buildItems is
        // private.
        return state.copy(this.index, state.getDestination(), TemplatePreviewViewModel.buildItemsFor(this.viewModel, this.items));
    }

    @Override
    public Object invoke(Object o) {
        return reduce((TemplatePreviewState) o);
    }
}

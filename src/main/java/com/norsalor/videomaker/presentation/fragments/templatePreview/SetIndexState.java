/*
 * State reducer that moves the page index to a captured value while keeping destination and items;
 * selectPage builds it only for a new, non-negative index.
 */
package com.norsalor.videomaker.presentation.fragments.templatePreview;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.norsalor.videomaker.presentation.fragments.templatePreview.TemplatePreviewContract.TemplatePreviewState;

import kotlin.jvm.functions.Function1;

final class SetIndexState extends Lambda implements Function1 {
    final int index;

    SetIndexState(int index) {
        super(1);
        this.index = index;
    }

    public final TemplatePreviewState reduce(TemplatePreviewState state) {
        Intrinsics.checkNotNullParameter(state, "$this$setState");
        // Only the index argument differs from the current state; copy takes index, destination
        // and items in that order.
        return state.copy(this.index, state.getDestination(), state.getItems());
    }

    @Override
    public Object invoke(Object o) {
        return reduce((TemplatePreviewState) o);
    }
}

/*
 * State reducer that clears the destination file to null while keeping index and items; one shared
 * instance serves every reset call.
 */
package com.norsalor.videomaker.presentation.fragments.templatePreview;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.norsalor.videomaker.presentation.fragments.templatePreview.TemplatePreviewContract.TemplatePreviewState;

import kotlin.jvm.functions.Function1;

final class ResetState extends Lambda implements Function1 {
    public static final ResetState INSTANCE = new ResetState();

    ResetState() {
        super(1);
    }

    public final TemplatePreviewState reduce(TemplatePreviewState state) {
        Intrinsics.checkNotNullParameter(state, "$this$setState");
        return state.copy(state.getIndex(), null, state.getItems());
    }

    @Override
    public Object invoke(Object o) {
        // Casting from Object means that passing any other type throws ClassCastException, and a
        // null state fails the check in reduce.
        return reduce((TemplatePreviewState) o);
    }
}

/*
 * State reducer that records a template folder already on disk as the destination, leaving index
 * and items as they were.
 */
package com.norsalor.videomaker.presentation.fragments.templatePreview;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.norsalor.videomaker.presentation.fragments.templatePreview.TemplatePreviewContract.TemplatePreviewState;

import java.io.File;

import kotlin.jvm.functions.Function1;

final class SetFileState extends Lambda implements Function1 {
    /**
     * Captured when the reducer is built, so the state receives the folder passed in at that
     * moment even if reduce runs later.
     */
    final File file;

    SetFileState(File file) {
        super(1);
        this.file = file;
    }

    public final TemplatePreviewState reduce(TemplatePreviewState state) {
        Intrinsics.checkNotNullParameter(state, "$this$setState");
        return state.copy(state.getIndex(), this.file, state.getItems());
    }

    @Override
    public Object invoke(Object o) {
        return reduce((TemplatePreviewState) o);
    }
}

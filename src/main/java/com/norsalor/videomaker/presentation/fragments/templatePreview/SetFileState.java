package com.norsalor.videomaker.presentation.fragments.templatePreview;

import ag.r_2;
import ag.t_2;

import state.TemplatePreviewState;

import java.io.File;

import zf.l_2;

/**
 * Points the state at an existing template folder. Mask 5 keeps the index and items.
 */
final class SetFileState extends t_2 implements l_2 {
    final File file;

    SetFileState(File file) {
        super(1);
        this.file = file;
    }

    public final TemplatePreviewState reduce(TemplatePreviewState state) {
        r_2.f(state, "$this$setState");
        return TemplatePreviewState.copy$default(state, 0, this.file, null, 5, null);
    }

    @Override
    public Object invoke(Object o) {
        return reduce((TemplatePreviewState) o);
    }
}

package app.di;

import ag.k0_2;
import ag.r_2;
import ag.t_2;

import com.norsalor.videomaker.presentation.fragments.templatePreview.TemplatePreviewViewModel;

import fk.b_2;

import java.io.File;

import z8.f_2;

import zf.p_2;

final class TemplatePreviewViewModelFactory extends t_2 implements p_2 {
    public static final TemplatePreviewViewModelFactory instance = new TemplatePreviewViewModelFactory();

    TemplatePreviewViewModelFactory() {
        super(2);
    }

    /**
     * Gets the app data directory and an f_2. The folder and argument order match what
     * TemplateChainViewModelFactory passes.
     */
    public final TemplatePreviewViewModel create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$viewModel");
        r_2.f(parameters, "it");
        File templatePath = b_2.a(scope).getDataDir();
        r_2.e(templatePath, "getDataDir(...)");
        f_2 downloadManager = (f_2) scope.e(k0_2.b(f_2.class), null, null);
        return new TemplatePreviewViewModel(templatePath, downloadManager);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}

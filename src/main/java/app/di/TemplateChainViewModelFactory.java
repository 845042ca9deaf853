package app.di;

import ag.k0_2;
import ag.r_2;
import ag.t_2;

import com.norsalor.videomaker.presentation.fragments.templateChain.TemplateDownloadViewModel;

import fk.b_2;

import java.io.File;

import z8.f_2;

import zf.p_2;

/**
 * Serves the TemplateDownloadViewModel entry despite its name; look it up by that class.
 */
final class TemplateChainViewModelFactory extends t_2 implements p_2 {
    public static final TemplateChainViewModelFactory instance = new TemplateChainViewModelFactory();

    TemplateChainViewModelFactory() {
        super(2);
    }

    public final TemplateDownloadViewModel create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$viewModel");
        r_2.f(parameters, "it");
        // The same app data directory the other template view models receive.
        File templatePath = b_2.a(scope).getDataDir();
        r_2.e(templatePath, "getDataDir(...)");
        f_2 downloadManager = (f_2) scope.e(k0_2.b(f_2.class), null, null);
        return new TemplateDownloadViewModel(templatePath, downloadManager);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}

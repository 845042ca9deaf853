package app.di;

import ag.k0_2;
import ag.r_2;
import ag.t_2;

import app.storage.NetworkChecker;

import com.norsalor.videomaker.presentation.mainScreens.template.TemplateViewModel;
import com.norsalor.videomaker.retrofit.UserService;

import fk.b_2;

import java.io.File;

import z8.f_2;

import zf.p_2;

final class TemplateViewModelFactory extends t_2 implements p_2 {
    public static final TemplateViewModelFactory instance = new TemplateViewModelFactory();

    TemplateViewModelFactory() {
        super(2);
    }

    /**
     * Passes the folder first, then f_2, UserService and NetworkChecker. The gallery and swipe
     * factories resolve the same four inputs in another constructor order.
     */
    public final TemplateViewModel create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$viewModel");
        r_2.f(parameters, "it");
        // The data directory is the folder shared with the other template screens.
        File templateFolderPath = b_2.a(scope).getDataDir();
        r_2.e(templateFolderPath, "getDataDir(...)");
        f_2 downloadManager = (f_2) scope.e(k0_2.b(f_2.class), null, null);
        UserService userService = (UserService) scope.e(k0_2.b(UserService.class), null, null);
        NetworkChecker networkChecker = (NetworkChecker) scope.e(k0_2.b(NetworkChecker.class), null, null);
        return new TemplateViewModel(templateFolderPath, downloadManager, userService, networkChecker);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}

package app.di;

import ag.k0_2;
import ag.r_2;
import ag.t_2;

import app.storage.NetworkChecker;

import com.norsalor.videomaker.presentation.mainScreens.swipeMain.SwipeMainViewModel;
import com.norsalor.videomaker.retrofit.UserService;

import fk.b_2;

import java.io.File;

import z8.f_2;

import zf.p_2;

final class SwipeMainViewModelFactory extends t_2 implements p_2 {
    public static final SwipeMainViewModelFactory instance = new SwipeMainViewModelFactory();

    SwipeMainViewModelFactory() {
        super(2);
    }

    /**
     * Same inputs and order as TemplatesGalleryViewModelFactory. If either of the two constructors
     * changes, check the other for the same change.
     */
    public final SwipeMainViewModel create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$viewModel");
        r_2.f(parameters, "it");
        UserService userService = (UserService) scope.e(k0_2.b(UserService.class), null, null);
        NetworkChecker networkChecker = (NetworkChecker) scope.e(k0_2.b(NetworkChecker.class), null, null);
        f_2 downloadManager = (f_2) scope.e(k0_2.b(f_2.class), null, null);
        // The app data directory, the same one the template and gallery screens receive.
        File templateFolderPath = b_2.a(scope).getDataDir();
        r_2.e(templateFolderPath, "getDataDir(...)");
        return new SwipeMainViewModel(userService, networkChecker, downloadManager, templateFolderPath);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}

package app.di;

import ag.k0_2;
import ag.r_2;
import ag.t_2;

import app.storage.NetworkChecker;

import com.norsalor.videomaker.R;
import com.norsalor.videomaker.presentation.mainScreens.main.MainViewModel;
import com.norsalor.videomaker.retrofit.UserService;

import fk.b_2;

import java.io.File;

import ti.m_2;

import z8.f_2;

import zf.p_2;

final class MainViewModelFactory extends t_2 implements p_2 {
    public static final MainViewModelFactory instance = new MainViewModelFactory();

    MainViewModelFactory() {
        super(2);
    }

    /**
     * Resolves three entries and reads two context values. UserService is shared, while
     * NetworkChecker and f_2 are Factory-kind entries.
     */
    public final MainViewModel create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$viewModel");
        r_2.f(parameters, "it");
        UserService userService = (UserService) scope.e(k0_2.b(UserService.class), null, null);
        NetworkChecker networkChecker = (NetworkChecker) scope.e(k0_2.b(NetworkChecker.class), null, null);
        String string = b_2.a(scope).getString(R.string.app_name);
        r_2.e(string, "getString(...)");
        // Same app name derivation as AlbumViewModelFactory and ProgressViewModelFactory.
        String appName = m_2.O0(string, ':', null, 2, null);
        f_2 downloadManager = (f_2) scope.e(k0_2.b(f_2.class), null, null);
        // The same data directory the template screens get, so every screen given it sees one
        // folder.
        File templatePath = b_2.a(scope).getDataDir();
        r_2.e(templatePath, "getDataDir(...)");
        return new MainViewModel(userService, networkChecker, appName, downloadManager, templatePath);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}

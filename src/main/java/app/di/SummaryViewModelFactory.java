package app.di;

import ag.k0_2;
import ag.r_2;
import ag.t_2;

import app.storage.NetworkChecker;
import app.storage.PrefsStore;

import com.norsalor.videomaker.retrofit.UserService;

import ui.home.HomeViewModel;

import zf.p_2;

final class SummaryViewModelFactory extends t_2 implements p_2 {
    public static final SummaryViewModelFactory instance = new SummaryViewModelFactory();

    SummaryViewModelFactory() {
        super(2);
    }

    /**
     * Builds HomeViewModel, despite the class name, from UserService, NetworkChecker and
     * PrefsStore. PrefsStore needs Context, so Context must be resolvable.
     */
    public final HomeViewModel create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$viewModel");
        r_2.f(parameters, "it");
        return new HomeViewModel((UserService) scope.e(k0_2.b(UserService.class), null, null), (NetworkChecker) scope.e(k0_2.b(NetworkChecker.class), null, null), (PrefsStore) scope.e(k0_2.b(PrefsStore.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}

package app.di;

import ag.k0_2;
import ag.r_2;
import ag.t_2;

import com.norsalor.videomaker.presentation.fragments.shareFragment.ShareViewModel;
import com.norsalor.videomaker.retrofit.UserService;

import zf.p_2;

final class ShareViewModelFactory extends t_2 implements p_2 {
    public static final ShareViewModelFactory instance = new ShareViewModelFactory();

    ShareViewModelFactory() {
        super(2);
    }

    /**
     * Needs only UserService. That entry is a singleton, so every ShareViewModel shares one
     * service with the other view models.
     */
    public final ShareViewModel create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$viewModel");
        r_2.f(parameters, "it");
        return new ShareViewModel((UserService) scope.e(k0_2.b(UserService.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}

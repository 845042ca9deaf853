package app.di;

import ag.k0_2;
import ag.r_2;
import ag.t_2;

import app.ads2.InterstitialAdManager;
import app.ads3.AppOpenAdHost;
import app.storage.NetworkChecker;

import zf.p_2;

final class WrappedRepositoryFactory extends t_2 implements p_2 {
    public static final WrappedRepositoryFactory instance = new WrappedRepositoryFactory();

    WrappedRepositoryFactory() {
        super(2);
    }

    /**
     * Lookups of AppOpenAdHost get an InterstitialAdManager here. It needs only NetworkChecker,
     * and FullScreenAdController holds it through that interface.
     */
    public final AppOpenAdHost create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$single");
        r_2.f(parameters, "it");
        return new InterstitialAdManager((NetworkChecker) scope.e(k0_2.b(NetworkChecker.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}

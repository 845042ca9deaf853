package app.di;

import ag.k0_2;
import ag.r_2;
import ag.t_2;

import app.ads2.RewardedAdManager;
import app.ads3.InterstitialAdHost;
import app.storage.NetworkChecker;

import zf.p_2;

final class ClientRepositoryFactory extends t_2 implements p_2 {
    public static final ClientRepositoryFactory instance = new ClientRepositoryFactory();

    ClientRepositoryFactory() {
        super(2);
    }

    /**
     * Lookups of InterstitialAdHost get a RewardedAdManager. It needs only NetworkChecker, and
     * FullScreenAdController receives it through that interface.
     */
    public final InterstitialAdHost create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$single");
        r_2.f(parameters, "it");
        return new RewardedAdManager((NetworkChecker) scope.e(k0_2.b(NetworkChecker.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}

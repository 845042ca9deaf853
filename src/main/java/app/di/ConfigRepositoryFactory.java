package app.di;

import ag.k0_2;
import ag.r_2;
import ag.t_2;

import android.content.Context;

import app.ads2.AppOpenAdManager;
import app.ads3.AdController;
import app.storage.NetworkChecker;

import zf.p_2;

final class ConfigRepositoryFactory extends t_2 implements p_2 {
    public static final ConfigRepositoryFactory instance = new ConfigRepositoryFactory();

    ConfigRepositoryFactory() {
        super(2);
    }

    /**
     * The AdController key is served by AppOpenAdManager, and FullScreenAdController receives it
     * through that key. It needs Context and a NetworkChecker.
     */
    public final AdController create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$single");
        r_2.f(parameters, "it");
        return new AppOpenAdManager((Context) scope.e(k0_2.b(Context.class), null, null), (NetworkChecker) scope.e(k0_2.b(NetworkChecker.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}

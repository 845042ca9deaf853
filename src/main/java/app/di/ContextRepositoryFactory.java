package app.di;

import ag.k0_2;
import ag.r_2;
import ag.t_2;

import android.content.Context;

import app.ads2.NativeAdManager;
import app.ads3.NativeAdHost;
import app.storage.NetworkChecker;

import zf.p_2;

final class ContextRepositoryFactory extends t_2 implements p_2 {
    public static final ContextRepositoryFactory instance = new ContextRepositoryFactory();

    ContextRepositoryFactory() {
        super(2);
    }

    /**
     * The NativeAdHost key is served by NativeAdManager, built with Context and NetworkChecker;
     * both must resolve when the singleton is first created.
     */
    public final NativeAdHost create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$single");
        r_2.f(parameters, "it");
        return new NativeAdManager((Context) scope.e(k0_2.b(Context.class), null, null), (NetworkChecker) scope.e(k0_2.b(NetworkChecker.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}

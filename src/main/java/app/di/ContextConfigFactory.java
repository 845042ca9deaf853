package app.di;

import ag.k0_2;
import ag.r_2;
import ag.t_2;

import android.content.Context;

import app.ads.NativeAdLoader;
import app.ads3.NativeAdPresenter;
import app.storage.NetworkChecker;

import zf.p_2;

final class ContextConfigFactory extends t_2 implements p_2 {
    public static final ContextConfigFactory instance = new ContextConfigFactory();

    ContextConfigFactory() {
        super(2);
    }

    /**
     * The NativeAdPresenter key is served by NativeAdLoader. It takes the same Context and
     * NetworkChecker as the NativeAdHost entry but is a separate singleton.
     */
    public final NativeAdPresenter create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$single");
        r_2.f(parameters, "it");
        return new NativeAdLoader((Context) scope.e(k0_2.b(Context.class), null, null), (NetworkChecker) scope.e(k0_2.b(NetworkChecker.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}

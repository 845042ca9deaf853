package app.di;

import ag.k0_2;
import ag.r_2;
import ag.t_2;

import app.ads3.AdController;
import app.ads3.AppOpenAdHost;
import app.ads3.InterstitialAdHost;

import com.norsalor.videomaker.advertisement.FullScreenAdController;

import zf.p_2;

final class AdControllerFactory extends t_2 implements p_2 {
    public static final AdControllerFactory instance = new AdControllerFactory();

    AdControllerFactory() {
        super(2);
    }

    /**
     * Combines the AdController, AppOpenAdHost and InterstitialAdHost singletons in the
     * constructor's order. Those entries in turn need Context and NetworkChecker.
     */
    public final FullScreenAdController create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$single");
        r_2.f(parameters, "it");
        return new FullScreenAdController((AdController) scope.e(k0_2.b(AdController.class), null, null), (AppOpenAdHost) scope.e(k0_2.b(AppOpenAdHost.class), null, null), (InterstitialAdHost) scope.e(k0_2.b(InterstitialAdHost.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}

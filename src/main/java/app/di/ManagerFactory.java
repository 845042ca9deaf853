package app.di;

import ag.k0_2;
import ag.r_2;
import ag.t_2;

import app.billing.SubscriptionHelper;
import app.remoteconfig.RemoteConfigRepository;
import app.remoteconfig.RemoteConfigSource;

import zf.p_2;

final class ManagerFactory extends t_2 implements p_2 {
    public static final ManagerFactory instance = new ManagerFactory();

    ManagerFactory() {
        super(2);
    }

    /**
     * The RemoteConfigSource entry is a RemoteConfigRepository over SubscriptionHelper, which in
     * turn needs ApphudTracker. All three are singletons and share one chain.
     */
    public final RemoteConfigSource create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$single");
        r_2.f(parameters, "it");
        return new RemoteConfigRepository((SubscriptionHelper) scope.e(k0_2.b(SubscriptionHelper.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}

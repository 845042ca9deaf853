package app.di;

import ag.k0_2;
import ag.r_2;
import ag.t_2;

import android.content.Context;

import app.billing.SubscriptionHelper;
import app.tracking.ApphudTracker;

import zf.p_2;

final class ContextAndStoreFactory extends t_2 implements p_2 {
    public static final ContextAndStoreFactory instance = new ContextAndStoreFactory();

    ContextAndStoreFactory() {
        super(2);
    }

    /**
     * Needs Context and ApphudTracker. RemoteConfigSource depends on this entry, so neither input
     * may depend on RemoteConfigSource, or resolution would loop.
     */
    public final SubscriptionHelper create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$single");
        r_2.f(parameters, "it");
        return new SubscriptionHelper((Context) scope.e(k0_2.b(Context.class), null, null), (ApphudTracker) scope.e(k0_2.b(ApphudTracker.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}

package app.di;

import ag.k0_2;
import ag.r_2;
import ag.t_2;

import android.content.Context;

import app.tracking.ApphudTracker;

import zf.p_2;

final class ContextStoreFactory extends t_2 implements p_2 {
    public static final ContextStoreFactory instance = new ContextStoreFactory();

    ContextStoreFactory() {
        super(2);
    }

    /**
     * Builds ApphudTracker, despite the class name, from the scope's Context. SubscriptionHelper
     * depends on this singleton, so it must not depend back on SubscriptionHelper.
     */
    public final ApphudTracker create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$single");
        r_2.f(parameters, "it");
        return new ApphudTracker((Context) scope.e(k0_2.b(Context.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}

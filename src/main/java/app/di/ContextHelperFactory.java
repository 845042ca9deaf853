package app.di;

import ag.k0_2;
import ag.r_2;
import ag.t_2;

import android.content.Context;

import app.storage.PrefsStore;

import zf.p_2;

/**
 * Builds PrefsStore, despite the class name. The scope must resolve Context, and HomeViewModel is
 * the only consumer here.
 */
final class ContextHelperFactory extends t_2 implements p_2 {
    public static final ContextHelperFactory instance = new ContextHelperFactory();

    ContextHelperFactory() {
        super(2);
    }

    public final PrefsStore create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$single");
        r_2.f(parameters, "it");
        return new PrefsStore((Context) scope.e(k0_2.b(Context.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}

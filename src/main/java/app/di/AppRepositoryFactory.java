package app.di;

import ag.r_2;
import ag.t_2;

import app.storage.NetworkChecker;

import com.norsalor.videomaker.MyApplication;

import zf.p_2;

final class AppRepositoryFactory extends t_2 implements p_2 {
    public static final AppRepositoryFactory instance = new AppRepositoryFactory();

    AppRepositoryFactory() {
        super(2);
    }

    /**
     * Builds NetworkChecker from MyApplication's static instance, not from the scope, so that
     * instance must exist before the first lookup.
     */
    public final NetworkChecker create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$factory");
        r_2.f(parameters, "it");
        return new NetworkChecker(MyApplication.Companion.getInstance());
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}

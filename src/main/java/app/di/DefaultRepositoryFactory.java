package app.di;

import ag.r_2;
import ag.t_2;

import app.ads.NativeAdSlot;
import app.ads3.AdHolder;

import zf.p_2;

final class DefaultRepositoryFactory extends t_2 implements p_2 {
    public static final DefaultRepositoryFactory instance = new DefaultRepositoryFactory();

    DefaultRepositoryFactory() {
        super(2);
    }

    /**
     * The AdHolder key is served by a NativeAdSlot with no dependencies; as a singleton, every
     * lookup shares it.
     */
    public final AdHolder create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$single");
        r_2.f(parameters, "it");
        return new NativeAdSlot();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}

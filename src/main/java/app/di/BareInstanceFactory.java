package app.di;

import ag.r_2;
import ag.t_2;

import app.bare.BareViewModel;

import zf.p_2;

final class BareInstanceFactory extends t_2 implements p_2 {
    public static final BareInstanceFactory instance = new BareInstanceFactory();

    BareInstanceFactory() {
        super(2);
    }

    /**
     * BareViewModel takes no arguments. Neither scope nor parameters feed into it, and each call
     * builds a new instance.
     */
    public final BareViewModel create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$viewModel");
        r_2.f(parameters, "it");
        return new BareViewModel();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}

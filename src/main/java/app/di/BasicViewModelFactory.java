package app.di;

import ag.r_2;
import ag.t_2;

import app.paywall.PaywallViewModel;

import zf.p_2;

final class BasicViewModelFactory extends t_2 implements p_2 {
    public static final BasicViewModelFactory instance = new BasicViewModelFactory();

    BasicViewModelFactory() {
        super(2);
    }

    /**
     * Builds PaywallViewModel, despite the class name. It takes no arguments, and each call builds
     * a new instance.
     */
    public final PaywallViewModel create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$viewModel");
        r_2.f(parameters, "it");
        return new PaywallViewModel();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}

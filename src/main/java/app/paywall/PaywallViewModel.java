package app.paywall;

import ag.r_2;
import ag.t_2;

import android.os.Bundle;

import app.base.BaseViewModel;

import zf.l_2;

public final class PaywallViewModel extends BaseViewModel {
    /**
     * Reducer that replaces index, bundle and source together in one copy of the current state.
     */
    private static final class StateUpdate extends t_2 implements l_2 {
        final int index;
        final Bundle bundle;
        final String fromDestination;

        StateUpdate(int index, Bundle bundle, String fromDestination) {
            this.index = index;
            this.bundle = bundle;
            this.fromDestination = fromDestination;
            super(1);
        }

        public final PaywallState invoke(PaywallState paywallState) {
            r_2.f(paywallState, "$this$setState");
            // valueOf is case-sensitive and throws IllegalArgumentException when fromDestination
            // names no PaywallSource constant.
            return paywallState.copy(this.index, this.bundle, PaywallSource.valueOf(this.fromDestination));
        }

        @Override
        public Object invoke(Object o) {
            return invoke((PaywallState) o);
        }
    }

    /**
     * fromDestination must be non-null and spelled exactly like a PaywallSource constant.
     */
    public void updateSource(int index, Bundle bundle, String fromDestination) {
        r_2.f(fromDestination, "fromDestination");
        this.reduce(new StateUpdate(index, bundle, fromDestination));
    }

    @Override
    public PaywallState createInitialState() {
        return new PaywallState(0, null, null, 7, null);
    }
}

/*
 * Holds the paywall screen's state as a StateFlow and changes it only through reduce with a
 * state-to-state function. updateSource builds a StateUpdate that copies the current state with a
 * new index, bundle and PaywallSource.
 */
package app.paywall;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import app.base.BaseViewModel;

import com.norsalor.videomaker.presentation.fragments.paywall.base.PaywallContract;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function1;

public final class PaywallViewModel extends BaseViewModel<PaywallContract.State> {
    /**
     * Kotlin-style one-argument lambda; the typed invoke does the work, and the Object bridge
     * casts to it for callers that see only Function1.
     */
    private static final class StateUpdate extends Lambda implements Function1 {
        final int index;
        final Bundle bundle;
        final String fromDestination;

        StateUpdate(int index, Bundle bundle, String fromDestination) {
            super(1);
            this.index = index;
            this.bundle = bundle;
            this.fromDestination = fromDestination;
        }

        public final PaywallContract.State invoke(PaywallContract.State paywallState) {
            Intrinsics.checkNotNullParameter(paywallState, "$this$setState");
            // valueOf needs the exact constant name: "SPLASH" resolves, while "splash" or an
            // unknown name throws IllegalArgumentException inside the update.
            return paywallState.copy(this.index, this.bundle, PaywallSource.valueOf(this.fromDestination));
        }

        @Override
        public Object invoke(Object o) {
            return invoke((PaywallContract.State) o);
        }
    }

    public void updateSource(int index, Bundle bundle, String fromDestination) {
        // A null fromDestination fails here with an exception, before reduce is called.
        Intrinsics.checkNotNullParameter(fromDestination, "fromDestination");
        this.reduce(new StateUpdate(index, bundle, fromDestination));
    }

    @Override
    public PaywallContract.State createInitialState() {
        return new PaywallContract.State();
    }

    public StateFlow<PaywallContract.State> getPaywallState() {
        return getState();
    }
}

/*
 * Matches work that requires a connected network type, and evaluates a NetworkState from the
 * tracker. The constraint id is fixed at 7.
 */
package app.work.constraints;

import checks.Checks;

import androidx.work.NetworkType;

import app.network.NetworkState;
import app.work.db.WorkSpec;

import trackers.ConstraintTracker;

public final class NetworkConnectedController extends ConstraintController {
    private final int constraintId;

    public NetworkConnectedController(ConstraintTracker tracker) {
        super(tracker);
        Checks.checkNotNullParameter(tracker, "tracker");
        this.constraintId = 7;
    }

    @Override
    public int getConstraintId() {
        return this.constraintId;
    }

    @Override
    public boolean matchesWorkSpec(WorkSpec workSpec) {
        Checks.checkNotNullParameter(workSpec, "workSpec");
        // Only the exact CONNECTED type matches. Work requiring other network types is left to
        // other controllers.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    public boolean isSatisfiedBy(Object obj) {
        return isConstraintMet((NetworkState) obj);
    }

    public boolean isConstraintMet(NetworkState networkState) {
        Checks.checkNotNullParameter(networkState, "value");
        // Returns false only when the state is both connected and validated. For example,
        // connected but not validated gives true, and not connected gives true.
        return (networkState.isConnected() && networkState.isValidated()) ? false : true;
    }
}

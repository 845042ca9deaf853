/*
 * Matches work that needs an unmetered network and evaluates a NetworkState from the tracker. The
 * constraint id is fixed at 7.
 */
package app.work.constraints;

import checks.Checks;

import android.os.Build;

import androidx.work.NetworkType;

import app.network.NetworkState;
import app.work.db.WorkSpec;

import trackers.ConstraintTracker;

public final class NetworkUnmeteredController extends ConstraintController {
    private final int constraintId;

    public NetworkUnmeteredController(ConstraintTracker tracker) {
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
        NetworkType requiredNetworkType = workSpec.constraints.getRequiredNetworkType();
        // TEMPORARILY_UNMETERED is accepted only on API level 30 and above. On older devices, work
        // that asks for it does not match here.
        return requiredNetworkType == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    public boolean isSatisfiedBy(Object obj) {
        return isConstraintMet((NetworkState) obj);
    }

    public boolean isConstraintMet(NetworkState networkState) {
        Checks.checkNotNullParameter(networkState, "value");
        // Returns false only for a connected, unmetered state. For example, connected and metered
        // gives true, and disconnected gives true.
        return (networkState.isConnected() && !networkState.isMetered()) ? false : true;
    }
}

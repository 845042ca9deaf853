/*
 * Matches work flagged as not-roaming and inverts the tracker's boolean reading. The constraint id
 * is fixed at 7, the same value the connected and unmetered controllers use.
 */
package app.work.constraints;

import checks.Checks;

import app.work.db.WorkSpec;

import trackers.ConstraintTracker;

public final class NetworkNotRoamingController extends ConstraintController {
    private final int constraintId;

    public NetworkNotRoamingController(ConstraintTracker tracker) {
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
        return workSpec.constraints.isNotRoaming();
    }

    @Override
    public boolean isSatisfiedBy(Object obj) {
        // Unboxes the tracker's Boolean and negates it, so true gives false. A null value fails on
        // unboxing.
        return invertValue(((Boolean) obj).booleanValue());
    }

    public boolean invertValue(boolean z) {
        return !z;
    }
}

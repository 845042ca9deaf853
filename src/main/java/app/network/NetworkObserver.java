/*
 * Callback receiving a WorkManager WorkSpec together with its updated ConstraintsState.
 */
package app.network;

import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.model.WorkSpec;

public interface NetworkObserver {
    void onStateChanged(WorkSpec workSpec, ConstraintsState event);
}

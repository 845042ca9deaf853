/*
 * Holds at most one pending runnable per work spec id and, when it fires, passes the WorkSpec to
 * the Scheduler. schedule replaces any runnable already pending for that id, and cancel withdraws
 * it, so both calls must use the same spec id.
 */
package app.timer;

import androidx.work.Clock;
import androidx.work.impl.Scheduler;
import androidx.work.Logger;
import androidx.work.RunnableScheduler;

import java.util.HashMap;
import java.util.Map;

import androidx.work.impl.model.WorkSpec;

public class DelayedWorkTracker {

    static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    // Synthetic Access
    final Scheduler scheduler;

    private final Map<String, Runnable> runnables;

    private final RunnableScheduler runnableScheduler;

    private final Clock clock;

    public DelayedWorkTracker(Scheduler scheduler,
                              RunnableScheduler runnableScheduler,
                              Clock clock) {
        this.scheduler = scheduler;
        this.runnableScheduler = runnableScheduler;
        this.clock = clock;
        runnables = new HashMap<>();
    }

    /**
     * delay is read as an absolute clock time in milliseconds, not a duration: with delay 10000
     * and a clock reading of 4000, the runnable is posted to run after 6000 ms.
     */
    public void schedule(final WorkSpec spec, long delay) {
        // Cleanup.
        Runnable runnable = runnables.remove(spec.id);// Runnable present at the time of rescheduling.
        // Cancelling the earlier runnable keeps a reschedule from also firing the old run.
        if (runnable != null) {
            runnableScheduler.cancel(runnable);
        }
        Runnable runnableNew = new Runnable() {
            @Override
            public void run() {
                Logger.get().debug(TAG, "Scheduling work " + spec.id);
                scheduler.schedule(spec);
            }
        };
        runnables.put(spec.id, runnableNew);
        long now = clock.currentTimeMillis();
        long timeUntilRun = delay - now;
        runnableScheduler.scheduleWithDelay(timeUntilRun, runnableNew);
    }

    /**
     * Cancel.
     *
     * @param workSpecId The identifier for the work that is scheduled.
     */
    public void cancel(String workSpecId) {
        Runnable runnable = runnables.remove(workSpecId);
        if (runnable != null) {
            runnableScheduler.cancel(runnable);
        }
    }
}

package app.timer;

import androidx.work.b_2;
import androidx.work.impl.w_2;
import androidx.work.p_2;
import androidx.work.x_2;

import java.util.HashMap;
import java.util.Map;

import app.work.db.WorkSpec;

/**
 * Holds at most one pending runnable per work spec id. Rescheduling or cancelling an id first
 * hands the stored runnable back to runnableScheduler.a.
 */
public class DelayedWorkTracker {

    static final String TAG = p_2.i("DelayedWorkTracker");

    // Synthetic Access
    final w_2 scheduler;

    private final Map<String, Runnable> runnables;

    private final x_2 runnableScheduler;

    private final b_2 clock;

    public DelayedWorkTracker(w_2 scheduler,
                              x_2 runnableScheduler,
                              b_2 clock) {
        this.scheduler = scheduler;
        this.runnableScheduler = runnableScheduler;
        this.clock = clock;
        runnables = new HashMap<>();
    }

    public void schedule(final WorkSpec spec, long delay) {
        // Cleanup.
        Runnable runnable = runnables.remove(spec.id);// Runnable present at the time of rescheduling.
        if (runnable != null) {
            runnableScheduler.a(runnable);
        }
        Runnable runnableNew = new Runnable() {
            @Override
            public void run() {
                p_2.e().a(TAG, "Scheduling work " + spec.id);
                scheduler.c(spec);
            }
        };
        runnables.put(spec.id, runnableNew);
        long now = clock.currentTimeMillis();
        // delay is treated as an absolute clock time, not a duration. For example, delay 10000
        // with now 4000 gives 6000 ms. A past time gives a negative value.
        long timeUntilRun = delay - now;
        runnableScheduler.b(timeUntilRun, runnableNew);
    }

    /**
     * Cancel.
     *
     * @param workSpecId The identifier for the work that is scheduled.
     */
    public void cancel(String workSpecId) {
        // Unknown or already-run ids remove nothing and are ignored.
        Runnable runnable = runnables.remove(workSpecId);
        if (runnable != null) {
            runnableScheduler.a(runnable);
        }
    }
}

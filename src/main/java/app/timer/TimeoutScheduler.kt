/*
 * Schedules a delayed stop for each work token. `startTimeout` stores a runnable and schedules it
 * after `timeoutMillis` (90 minutes by default). `stopTimeout` removes and cancels that runnable.
 * Only the map is guarded by `lock`; scheduling and cancelling happen outside it.
 */
package app.timer

import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.concurrent.TimeUnit

class TimeoutScheduler(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90)
) {
    private val lock = Any()
    private val pendingRunnables = LinkedHashMap<StartStopToken, Runnable>()

    // Stops the work for the token with stop reason code 3.
    private fun launchToken(token: StartStopToken) {
        launcher.stopWork(token, 3)
    }

    fun startTimeout(token: StartStopToken) {
        val runnable = Runnable { launchToken(token) }
        synchronized(lock) {
            // Starting the same token twice replaces the stored runnable, so only the newest one
            // can be cancelled.
            pendingRunnables[token] = runnable
        }
        runnableScheduler.scheduleWithDelay(timeoutMillis, runnable)
    }

    fun stopTimeout(token: StartStopToken) {
        val runnable = synchronized(lock) {
            pendingRunnables.remove(token)
        }
        runnable?.let {
            runnableScheduler.cancel(it)
        }
    }
}

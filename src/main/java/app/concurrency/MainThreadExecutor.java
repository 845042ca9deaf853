/*
 * Executor that can also tell whether the current thread is the main thread.
 */
package app.concurrency;

import java.util.concurrent.Executor;

public interface MainThreadExecutor extends Executor {
    boolean isMainThread();
}

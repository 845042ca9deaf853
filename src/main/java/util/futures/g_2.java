/*
 * Blocks until a future yields its value or its ExecutionException, and never lets an interrupt
 * end the wait.
 */
package util.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class g_2 {
    // Retries get() on interruption, then restores the thread's interrupt flag.
    public static <V extends Object> V a(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            // Setting the flag inside the loop would make the next get throw at once; restoring it
            // here lets callers still see the interrupt.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}

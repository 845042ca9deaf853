package util.futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A {@link Future} that runs listeners on the given executor once it completes.
 */
public interface e_2<V> extends Future<V> {
    /**
     * c_2.a relies on this to deliver results to callbacks.
     */
    void addListener(Runnable listener, Executor executor);
}

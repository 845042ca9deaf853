/*
 * Helpers for futures: b reads the result of a future that must already be done, and a attaches an
 * a_2 listener that, once the future completes, passes the value to the callback's onSuccess or
 * the failure to onFailure.
 */
package util.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import nb.i_2;
import nb.m_2;

public abstract class c_2 extends d_2 {

    public static <V extends Object> V b(Future<V> future)
            throws ExecutionException {
        m_2.q(future.isDone(), "Future was expected to be done: %s", future);
        return (V) g_2.a(future);
    }

    public static <V> void a(
        final e_2<V> future, b_2<V> callback, Executor executor) {
      m_2.j(callback);
      future.addListener(new a_2<>(future, callback), executor);
    }

    private static final class a_2<V> implements Runnable {
        final Future<V> a;
        final b_2<V> b;

        a_2(Future<V> future, b_2<V> callback) {
            this.a = future;
            this.b = callback;
        }

        @Override
        public void run() {
            Future<V> future = this.a;

            V value;
            try {
                value = c_2.b(future);
            } catch (ExecutionException exception) {
                b.onFailure(exception.getCause());
                return;
            } catch (RuntimeException | Error e) {
                b.onFailure(e);
                return;
            }
            b.onSuccess(value);
        }

        @Override
        public String toString() {
            return i_2.b(this).c(b).toString();
        }
    }


}

/*
 * Hands out a_2.INSTANCE typed as an Executor.
 */
package util.futures;

import java.util.concurrent.Executor;

public abstract class f_2 {
    public static Executor a() {
        return a_2.INSTANCE;
    }
}

/*
 * Delegates `lock` and `unlock` to a `Lock`, a `ReentrantLock` by default, which subclasses reach
 * through `getLock`.
 */
package app.lock

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockWrapper(
    private val lock: Lock = ReentrantLock()
) : Lockable {

    protected fun getLock(): Lock {
        return lock
    }

    override fun lock() {
        lock.lock()
    }

    override fun unlock() {
        lock.unlock()
    }
}

/*
 * Guards a named lock file across threads and, when exclusive, across processes. lock() first
 * takes a ReentrantLock shared by every instance with the same file path, then opens "<name>.lck"
 * and locks its channel; unlock() closes that channel and releases the thread lock, so each lock()
 * needs a matching unlock() on the same thread.
 */
package filelock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class FileLock constructor(name: String, lockDir: File, private val exclusive: Boolean) {

    private val lockFile: File = File(lockDir, "$name.lck")

    private val threadLock: Lock = getOrCreateLock(lockFile.absolutePath)

    private var channel: FileChannel? = null

    companion object {

        // One in-process lock per lock file path
        private val locks = HashMap<String, Lock>()

        private fun locks() = locks

        private fun getOrCreateLock(path: String): Lock {
            synchronized(locks()) {
                val locks = locks()
                return locks[path] ?: ReentrantLock().also { locks[path] = it }
            }
        }
    }

    fun lock(exclusive: Boolean = this.exclusive) {
        threadLock.lock()

        if (!exclusive) {
            // Non-exclusive locking stops at the thread lock and opens no file.
            return
        }

        try {
            lockFile.parentFile?.mkdirs()
            val outChan = FileOutputStream(lockFile).channel
            try {
                outChan.lock()
            } catch (e: IOException) {
                outChan.close()
                throw e
            }
            this.channel = outChan
        } catch (e: IOException) {
            // If the file lock can't be taken, lock() still returns while holding only the thread
            // lock.
            this.channel = null
        }

    }

    fun unlock() {
        try {
            if (channel != null) {
                channel!!.close()
            }
        } catch (e: IOException) {
        }
        threadLock.unlock()
    }

}

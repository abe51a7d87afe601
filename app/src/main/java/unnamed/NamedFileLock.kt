/*
 * Guards a named resource with two layers: an in-process ReentrantLock shared by every instance
 * with the same name, and, for blocking requests, an exclusive file lock on name.lck inside the
 * given directory. lock always takes the in-process lock first. unlock closes the channel, which
 * releases the file lock, and then releases the in-process lock.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

internal class NamedFileLock(name: String, dir: File?, enabled: Boolean) {

    companion object {
        // One in-process lock per name, shared by all instances
        private val sharedLocks: HashMap<String, Lock> = HashMap<String, Lock>()
    }
    private val lock: Lock
    private val lockFile: File?
    private val enabled: Boolean
    private var lockChannel: FileChannel? = null

    init {
        // Synchronizing on the map stops two constructors with the same name from creating
        // separate locks.
        synchronized(sharedLocks) {
            var tSharedLock = sharedLocks[name]
            if (tSharedLock == null) {
                tSharedLock = ReentrantLock()
                sharedLocks[name] = tSharedLock
            }
            lock = tSharedLock
        }
        this.lockFile = if (dir != null) File(
            dir,
            "$name.lck"
        ) else null
        this.enabled = enabled
    }

    fun lock(blocking: Boolean) {
        lock.lock()
        if (blocking) {
            val act = lockFile
            try {
                if (act == null) {
                    throw IOException("No lock directory was provided.")
                }
                val parentFile = act.parentFile
                parentFile?.mkdirs()
                val channel = FileOutputStream(act).channel
                try {
                    // Blocks until no other process holds an overlapping lock on the file.
                    channel.lock()
                } catch (e: IOException) {
                    channel.close()
                    throw e
                }
                lockChannel = channel
            } catch (e: IOException) {
                // Any I/O failure, including a missing directory, is swallowed here. The caller
                // still holds the in-process lock but has no file lock.
                lockChannel = null
            }
        }
    }

    fun unlock() {
        try {
            if (lockChannel != null) {
                lockChannel!!.close()
            }
        } catch (e: IOException) {
        }
        // Must run on the thread that called lock, or ReentrantLock throws
        // IllegalMonitorStateException.
        lock.unlock()
    }
}

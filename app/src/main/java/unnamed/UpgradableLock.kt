package unnamed

import java.util.concurrent.locks.ReentrantReadWriteLock

class UpgradableLock {
    val lock = ReentrantReadWriteLock()

    /**
     * Runs [block] while holding the write lock. Read locks held by the current thread are
     * released first and re-acquired before the write lock is released.
     */
    inline fun <T> runWithWriteLock(block: () -> T): T {
        val lock = this.lock
        val readLock = lock.readLock()
        
        // If the thread already holds the write lock, nothing is released. Otherwise its read
        // holds must go first, because a read lock cannot be upgraded to a write lock.
        val readHoldCount =
            if (lock.writeHoldCount == 0) lock.readHoldCount else 0
        
        // Between these unlocks and writeLock.lock(), other threads may write, so anything read
        // under the read lock may be stale inside block.
        repeat(readHoldCount) { readLock.unlock() }
        val writeLock = lock.writeLock()
        writeLock.lock()
        try {
            return block()
        } finally {
            // Read holds are taken back before the write lock is released, which this lock allows,
            // so no other writer gets in between.
            repeat(readHoldCount) { readLock.lock() }
            writeLock.unlock()
        }
    }
}

/*
 * Parks the calling thread for nanos, rejecting negative values through require, and unparks the
 * given thread.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

object ThreadParker : ValueListener<Thread> {
    override fun onTimestamp(nanos: Long) {
        require(nanos >= 0L)
        LockSupport.parkNanos(nanos)
    }

    override fun onValue(token: Thread) {
        LockSupport.unpark(token)
    }
}

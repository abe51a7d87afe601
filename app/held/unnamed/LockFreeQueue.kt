/*
 * Queue built over a chain of QueueSegment objects reached through a volatile pointer. Both
 * addLast and removeFirst retry on the current segment. When the segment says to move on, they
 * move the pointer to cur.next() by compare-and-set, and a failed CAS only means another thread
 * moved it first.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

public open class LockFreeQueue<E> {

    @Volatile
    private var `_cur$volatile`: Any = QueueSegment<E>(initialSize = 8, singleProducer = false)

    // Core add function
    public fun addLast(element: E): Boolean {
        while (true) {
            val cur = this.`_cur$volatile` as QueueSegment<E>
            // 0: added, 1: move on to the next segment and retry, 2: refused
            when (cur.tryAddLast(element)) {
                0 -> return true
                1 -> {
                    val next = cur.next()
                    UPDATER.compareAndSet(this, cur, next)
                }
                2 -> return false
            }
        }
    }

    public fun size(): Int {
        val cur = this.`_cur$volatile` as QueueSegment<E>
        // Tail sits in bits 30 to 59 and head in bits 0 to 29. The difference is masked to 30 bits
        // so that wraparound still counts: head 0x3ffffffe and tail 1 give 3.
        val state = QueueSegment.stateUpdater.get(cur)
        // tail and head indices are packed into the state word
        return ((state and 0xfffffffc0000000L) shr 30).toInt() - (state and 0x3fffffffL).toInt() and 0x3fffffff
    }

    public fun removeFirst(): E? {
        while (true) {
            val cur = this.`_cur$volatile` as QueueSegment<E>
            val res = cur.tryRemoveFirst()
            // Only REMOVE_FROZEN leads to advancing and retrying. Any other result, null included,
            // is returned.
            if (res !== QueueSegment.REMOVE_FROZEN) @Suppress("UNCHECKED_CAST") return res as E?
            val next = cur.next()
            UPDATER.compareAndSet(this, cur, next)
        }
    }

    public companion object {
        /**
         * The updater finds the field by its name string, so renaming _cur$volatile makes class
         * initialisation fail.
         */
        @JvmField
        val UPDATER: AtomicReferenceFieldUpdater<LockFreeQueue<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                LockFreeQueue::class.java, Any::class.java, "_cur\$volatile"
            )
    }
}

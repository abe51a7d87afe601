/*
 * A node of a lock-free doubly linked list whose prev and next links change atomically through
 * field updaters. Subclasses decide which nodes are cancelled. remove() skips cancelled neighbours
 * on both sides and links the nearest node on the left that is not cancelled to the nearest one on
 * the right.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class IntrusiveNode<N : IntrusiveNode<N>>(prev: N?) {
    @Volatile
    private var `_next$volatile`: Any? = null

    @Volatile
    private var `_prev$volatile`: Any? = prev

    companion object {
        /**
         * The updaters find the private fields by their string names, so renaming either field
         * makes class initialisation fail.
         */
        @JvmField
        val PREV_UPDATER: AtomicReferenceFieldUpdater<IntrusiveNode<*>, Any> = AtomicReferenceFieldUpdater.newUpdater(
            IntrusiveNode::class.java, Any::class.java, "_prev\$volatile"
        )

        @JvmField
        val NEXT_UPDATER: AtomicReferenceFieldUpdater<IntrusiveNode<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                IntrusiveNode::class.java, Any::class.java, "_next\$volatile"
            )
    }

    abstract val isCancelledNode: Boolean

    val next: N?
        get() {
            val value = NEXT_UPDATER.get(this)
            // The END marker reads as null, so a node whose next is END or still unset counts as
            // removed.
            return if (value === NodeMarkers.END) null else value as N?
        }

    val prev: N?
        get() = PREV_UPDATER.get(this) as N?

    fun clearPrev() {
        PREV_UPDATER.set(this, null)
    }

    fun isRemoved(): Boolean = next == null

    fun remove() {
        if (isRemoved()) return

        // The splice is redone while the chosen right node is cancelled but not removed, or the
        // left node is cancelled, since a neighbour may be cancelled while the links change.
        do {
            // nearest node on the left that is not cancelled
            var prev = this.prev
            while (prev != null && prev.isCancelledNode) {
                prev = PREV_UPDATER.get(prev) as N?
            }

            // nearest node on the right that is not cancelled, or the last one
            var nextNode = next!!
            // A node with no next ends the walk, so the last node is used even when it is
            // cancelled.
            while (nextNode.isCancelledNode) {
                nextNode = nextNode.next ?: break
            }

            while (true) {
                val current = PREV_UPDATER.get(nextNode)
                // This retries until the compare-and-set succeeds; a right node whose prev is null
                // keeps null instead of taking the left neighbour.
                if (UpdaterUtils.compareAndSet(PREV_UPDATER, nextNode, current, if (current == null) null else prev)) break
            }
            if (prev != null) NEXT_UPDATER.set(prev, nextNode)
        } while (nextNode.isCancelledNode && !nextNode.isRemoved() || prev != null && prev.isCancelledNode)
    }
}

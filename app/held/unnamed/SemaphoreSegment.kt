/*
 * Holds a fixed number of atomically updated slots (SemaphoreConstants.SEGMENT_SIZE) in a
 * SegmentBase chain linked by id and prev.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

internal class SemaphoreSegment(
    id: Long,
    prev: SemaphoreSegment?,
    pinnedSlotsNum: Int
) : SegmentBase<SemaphoreSegment>(id, prev, pinnedSlotsNum) {

    override fun maxSlots(): Int {
        return SemaphoreConstants.SEGMENT_SIZE
    }

    val slots: AtomicReferenceArray<Any?> = AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE)

    /**
     * The slot is marked CANCELLED before onSlotCancelled is called, so that order must be kept.
     */
    override fun onCancellation(index: Int, context: CoroutineContext) {
        // marks the slot as cancelled
        slots[index] = SemaphoreConstants.CANCELLED
        onSlotCancelled()
    }

    override fun toString(): String = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}

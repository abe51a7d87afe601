/*
 * Callback reporting that the segment item at a given position changed.
 */
package unnamed

interface ItemUpdateListener {
    fun onItemChanged(item: SegmentBase<*>, position: Int)
}

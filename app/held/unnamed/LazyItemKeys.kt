/*
 * Maps item indices to keys and back for a window of a lazy layout. The init block clips the
 * requested range to the item count and walks the intervals that cover it, storing each key in an
 * array offset by startIndex and in a key-to-index table. Lookups outside the window return null
 * or -1.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
import kotlin.ranges.IntRange

internal class LazyItemKeys(
    range: IntRange,
    intervalContent: LazyItemProvider2<*>
) : LazyLayoutKeyIndexMap {
    private val indexMap: MutableObjectIntTable<Any>
    private val keys: Array<Any?>
    private val startIndex: Int

    init {
        val intervals = intervalContent.interval

        val startIndex = range.first
        check(startIndex >= 0) { "negative nearestRange.first" }
        // The end is clipped to the last item: range 5..20 with 12 items gives 5..11, seven keys.
        val nearestRange = startIndex..minOf(range.last, intervals.size - 1)

        val itemsCount = nearestRange.last - nearestRange.first + 1
        // An empty window, such as range 15..20 with 12 items, gets empty storage and a zero
        // offset.
        if (itemsCount <= 0) {
            keys = emptyArray()
            indexMap = ObjectIntTables.EMPTY as MutableObjectIntTable<Any>
            this.startIndex = 0
        } else {
            keys = arrayOfNulls<Any?>(itemsCount)
            this.startIndex = nearestRange.first
            indexMap = MutableObjectIntTable(itemsCount)
            intervals.forEach(nearestRange.first, nearestRange.last, LazyKeyInitializer(nearestRange.first, nearestRange.last, indexMap))
        }
    }

    private inner class LazyKeyInitializer(
        private val start: Int,
        private val end: Int,
        private val map: MutableObjectIntTable<Any>
    ) : Function1<BoundedSlice<out LazyItemProvider2.Interval>, Unit> {
        override fun invoke(slice: BoundedSlice<out LazyItemProvider2.Interval>) {
            val content = slice.data
            val localKey = with(content) { key }
            val sliceStart = slice.startIndex
            // Only slots where this interval overlaps the window are visited; slot - sliceStart is
            // the position inside the interval.
            for (slot in maxOf(start, sliceStart)..minOf(end, sliceStart + slice.size - 1)) {
                // use the item's own key, falling back to one based on its index
                val finalKey = localKey?.invoke(slot - sliceStart) ?: IndexKey(slot)
                map.put(finalKey, slot)
                keys[slot - startIndex] = finalKey
            }
        }
    }

    override fun getKey(index: Int): Any? = keys.getOrNull(index - startIndex)

    override fun getIndex(key: Any): Int = indexMap.indexOf(key).let { if (it >= 0) indexMap.values[it] else -1 }
}

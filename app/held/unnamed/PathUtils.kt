/*
 * Collects static factory, filter and comparison helpers. As a KeyValueStoreHolder, it hands out a
 * new ConcurrentSkipListMap on every createStore call.
 */
package unnamed

import android.graphics.PathMeasure
import java.util.ArrayList
import java.util.concurrent.ConcurrentSkipListMap

@TypeMarker
class PathUtils : KeyValueStoreHolder {
    companion object {
        /**
         * cap is passed first and strokeWidth second, wrapped in MeasureFraction, which is the
         * reverse of this method's parameter order.
         */
        @JvmStatic
        fun createPathEffect(strokeWidth: Long, cap: Float) = PathEffectHolder(cap, MeasureFraction(strokeWidth))

        @JvmStatic
        fun createPathMeasure() = PathMeasureWrapper(PathMeasure())

        // Keeps the second value of every pair whose first value is [type].
        @JvmStatic
        fun filterPairsByType(list: List<Pair<ItemType, TypedItem>>, type: ItemType): ArrayList<TypedItem> =
            list.filter { it.first == type }.mapTo(ArrayList()) { it.second }

        @JvmStatic
        fun isEqualInt(i: Int, i2: Int) = i == i2
    }

    /**
     * The map has no comparator, so its keys must be mutually comparable; it sorts them by natural
     * order.
     */
    override fun createStore(): Any = ConcurrentSkipListMap<Any, Any>()
}

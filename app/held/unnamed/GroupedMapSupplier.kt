/*
 * Groups source.items by KeyProvider.keyOf into an ArrayMap presized to the item count, adding
 * items in list order, and returns the map wrapped as a MutableScatterMultiMap.
 */
package unnamed

import kotlin.jvm.functions.Function0

class GroupedMapSupplier(val source: GroupedSource) : LambdaBase(0), Function0<Any?> {
    override fun invoke(): Any? {
        val backing = ArrayMap<Any?, Any?>(source.items.size)
        var i = 0
        val items = source.items
        val count = items.size
        while (i < count) {
            val item = items[i]
            MutableScatterMultiMap.put(backing, KeyProvider.keyOf(item), item)
            i += 1
        }
        return MutableScatterMultiMap(backing)
    }
}

/*
 * Ignores the key and hands the index and items, wrapped in ItemsIndexAction with 1, to n0.K.
 */
package unnamed

import kotlin.jvm.functions.Function2

internal class ItemsCallback(private val items: List<Map<String, Any>>) : Function2<String, Int, Unit> {
    override fun invoke(key: String, index: Int) {
        com.facebook.internal.n0.K(ItemsIndexAction(1, index, items))
    }
}

/*
 * Adapts a two-argument item lambda to an index-only one by looking up items[idx]; an out-of-range
 * index throws.
 */
package unnamed

class IndexedItemInvoker(
    private val itemContent: (Int, Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(idx: Int): Any? {
        return itemContent(idx, items[idx])
    }
}

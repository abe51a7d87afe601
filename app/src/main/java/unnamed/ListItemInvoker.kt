/*
 * Adapts an index-only callback by passing the item at that index too; an out-of-range index
 * throws.
 */
package unnamed

class ListItemInvoker(
    private val itemContent: (Int, Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        val index = p1
        val item = items.get(p1)
        return itemContent(index, item)
    }
}

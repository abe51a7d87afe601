/*
 * Adapts an index-based transform into a one-argument function: the argument, cast to Number,
 * picks the list item.
 */
package unnamed

class IndexedListMapper2(val transform: (Int, Any) -> Any, val items: List<Any>) : (Any) -> Any {
    override fun invoke(others: Any): Any {
        val index = (others as Number).toInt()
        return transform(Integer.valueOf(index), items[index])
    }
}

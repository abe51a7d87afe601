/*
 * Returns the combiner's result for a numeric index and the list item at that index. An
 * out-of-range index throws.
 */
package unnamed

class IndexedListMapper(
    val combiner: (Int, Any?) -> Any?,
    val items: List<Any?>
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        val idx = (index as Number).toInt()
        val result = items[idx]
        return combiner(idx, result)
    }
}

/*
 * Binds a list to an index-aware transform, which invoking with an index applies to that element.
 */
package unnamed

class IndexedItemMapper8(
    private val transform: (index: Int, value: Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = transform(index, items[index])
}

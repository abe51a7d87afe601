/*
 * Maps an index to transform(index, item at that index); an out-of-range index fails at the list
 * lookup.
 */
package unnamed

internal class IndexedItemMapper2(
    private val transform: (Int, Any?) -> Any?,
    private val originalItems: ImmutableList<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = transform(index, originalItems[index])
}

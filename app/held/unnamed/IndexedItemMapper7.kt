/*
 * Passes each index and the list element at that index to transform, so the object acts as an
 * index-to-result function.
 */
package unnamed

internal class IndexedItemMapper<T, R>(
    private val transform: (index: Int, T) -> R,
    private val items: ImmutableItemList<T>
) : (Int) -> R {
    override fun invoke(index: Int) = transform(index, items[index])
}

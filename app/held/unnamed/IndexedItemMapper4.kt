/*
 * Returns the mapper's result for the item at the given index.
 */
package unnamed

class IndexedItemMapper4<T, R>(
    private val items: f3c<T>,
    private val mapper: (T) -> R
): (Int) -> R {
    override fun invoke(index: Int): R = mapper(items[index])
}

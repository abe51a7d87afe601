/*
 * Factory lambda that creates a new IndexedItem for its fixed index on every call.
 */
package unnamed

class IndexedFactory(
    private val index: Int
) : () -> Any {

    override fun invoke(): Any = IndexedItem(index)
}

/*
 * Each call supplies a new ItemScrollState for the fixed index.
 */
package unnamed

class IndexedItemFactory(val index: Int) : () -> Any {
    override fun invoke(): Any = ItemScrollState(index)
}

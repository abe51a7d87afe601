/*
 * Maps an index to the provider's result for the item stored at that position.
 */
package unnamed

internal class IndexedItemMapper3(
    private val items: AuthMethodList,
    private val mapper: ItemProvider
) : LambdaBase(1), Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}

package unnamed

/**
 * A one-argument lambda that always yields null for any index.
 */
class ListItemGetter(
    val items: ListState<*>
) : BaseLambda(1), (Int) -> Any? {

    // Reads the item at the index; the value itself is not returned.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

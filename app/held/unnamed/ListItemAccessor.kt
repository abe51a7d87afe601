/*
 * Callable that takes an index, reads that list entry and returns null.
 */
package unnamed

private class ListItemAccessor(private val items: ImmutableList<Any>) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

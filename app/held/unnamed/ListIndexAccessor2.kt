/*
 * Reads list element i, discards it and always returns null.
 */
package unnamed

internal class ListIndexAccessor2(
    private val list: ImmutableList<*>,
) : (Int) -> Any? {

    override fun invoke(i: Int): Nothing? {
        list[i]
        return null
    }
}

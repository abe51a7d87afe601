/*
 * One-argument function over a fixed list that reads the indexed element, then returns null.
 */
package unnamed

class ListItemAccessor2(
    val items: List<Any?>,
) : LambdaBase(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

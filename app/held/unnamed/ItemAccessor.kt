/*
 * Reads items[index], so an out-of-range index throws, and then always returns null.
 */
package unnamed

public class ItemAccessor(public val items: List<*>) : FunctionLambda(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

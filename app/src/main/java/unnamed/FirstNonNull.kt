/*
 * Returns the first argument unless it is null, then the second.
 */
package unnamed

object FirstNonNull : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = first ?: second
}

/*
 * Function that ignores its argument and always returns the captured Long.
 */
package unnamed

internal class ConstantLongLambda(private val value: Long) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        return value
    }

}

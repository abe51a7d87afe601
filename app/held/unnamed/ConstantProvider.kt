/*
 * A stateless function object that returns FallbackValues.DEFAULT on every call.
 */
package unnamed

object ConstantProvider : () -> FallbackValues {
    override fun invoke(): FallbackValues {
        return FallbackValues.DEFAULT
    }

}

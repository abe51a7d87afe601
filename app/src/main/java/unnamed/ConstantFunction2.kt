/*
 * A no-argument function that returns the value it was built with.
 */
package unnamed

class ConstantFunction2(val value: Any?) : Function0<Any?> {
    override fun invoke(): Any? = value
}

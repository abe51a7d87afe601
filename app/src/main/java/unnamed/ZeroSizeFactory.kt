/*
 * A zero-argument function object that returns a new ColorValue wrapping ColorValue.defaultValue.
 */
package unnamed

internal object ZeroSizeFactory : LambdaImpl(0), () -> ColorValue {
    override fun invoke(): ColorValue {
        val value = ColorValue.defaultValue
        return ColorValue(value)
    }
}

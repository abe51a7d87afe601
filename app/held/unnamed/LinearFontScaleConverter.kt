/*
 * Scales values linearly by the font scale: with fontScale 2, a(10) is 5 and b(10) is 20.
 */
package unnamed

internal data class LinearFontScaleConverter(private val fontScale: Float) : m17 {
    override fun a(value: Float): Float = value / fontScale
    override fun b(value: Float): Float = value * fontScale
}

/*
 * Shifts each font weight by a fixed amount, clamped to 1..1000; 0 and Int.MAX_VALUE leave weights
 * unchanged.
 */
package unnamed

data class AndroidFontResolveInterceptor(
    val fontWeightAdjustment: Int
) : FontResolveInterceptor {
    override fun adjust(v: FontWeightSpan): FontWeightSpan =
        if (fontWeightAdjustment == 0 || fontWeightAdjustment == Int.MAX_VALUE) v
        else FontWeightSpan((v.weight + fontWeightAdjustment).coerceIn(1, 1000))
}

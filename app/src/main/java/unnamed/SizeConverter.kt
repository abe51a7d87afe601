/*
 * Declares conversions between scaled pixels, dp, px and sp, plus a default value.
 */
package unnamed

internal interface SizeConverter {
    fun toDp(scaledPx: Int): Int

    fun toPx(scaledPx: Int): Int

    fun scale(scaledPx: Int): Int

    fun getDefaultValue(): Any?

    fun toSp(dp: Int): Int
}

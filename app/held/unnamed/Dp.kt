/*
 * Comparable Float wrapper whose text is the number plus .dp, or Dp.Unspecified when the value is
 * NaN.
 */
package unnamed

import kotlin.Comparable

@lw8
@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    @Suppress("NOTHING_TO_INLINE")
    override inline operator fun compareTo(other: Dp): Int = value.compareTo(other.value)

    override fun toString(): String = describe(value)

    companion object {
        // Uses Float.compareTo, so NaN equals NaN and 0.0f differs from -0.0f, unlike == on two
        // Floats.
        fun isEqual(f1: Float, f2: Float): Boolean = (f1).compareTo((f2)) == 0

        fun describe(value: Float): String = if (value.isNaN()) "Dp.Unspecified" else "$value.dp"
    }
}

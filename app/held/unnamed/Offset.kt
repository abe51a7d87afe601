/*
 * Stores a 2D point as two IEEE floats packed into one Long, with x in the high 32 bits and y in
 * the low 32 bits. Each arithmetic operator unpacks both components, computes in Float and packs
 * the results again.
 */
package unnamed

import androidx.compose.runtime.Immutable
import kotlin.math.sqrt

@Immutable
@JvmInline
value class Offset(
    @get:Suppress("getter-returns-inline-class")
    @PublishedApi internal val packedValue: Long
) {
    public val x: Float
        /**
         * For Offset(1f, 2f) the packed value is 0x3F80000040000000, so shifting right by 32
         * yields 0x3F800000, the bits of 1f.
         */
        @Suppress("NOTHING_TO_INLINE") inline get() = Float.fromBits((packedValue shr 32).toInt())

    public val y: Float
        @Suppress("NOTHING_TO_INLINE") inline get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    /**
     * Returns a copy of this Offset instance optionally overriding the
     * x or y parameter
     */
    public fun copy(x: Float = this.x, y: Float = this.y): Offset = Offset(
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    )

    /**
     * Returns an [Offset] scaled by 1 / [operand]
     */
    public operator fun div(operand: Float): Offset = Offset(
        ((x / operand).toRawBits().toLong() shl 32) or ((y / operand).toRawBits().toLong() and 0xFFFFFFFFL)
    )

    /**
     * Euclidean length from the origin, e.g. Offset(3f, 4f) gives 5f.
     */
    public fun getDistance(): Float = sqrt(x * x + y * y)

    // Lane-wise check on the packed bits that neither component is NaN
    public fun isValid(): Boolean {
        val magnitudes = packedValue and 0x7FFFFFFF7FFFFFFFL
        // A lane's top bit stays set only when its magnitude is below the NaN range, so an
        // infinity, magnitude 0x7F800000, still counts as valid.
        return (magnitudes.inv() and (magnitudes - 0x7F8000017F800001L) and 0x8000000080000000UL.toLong()) ==
            0x8000000080000000UL.toLong()
    }

    /**
     * The low word is masked because toLong sign-extends, and a negative y would otherwise set
     * every high bit and overwrite x.
     */
    public operator fun minus(other: Offset): Offset = Offset(
        ((x - other.x).toRawBits().toLong() shl 32) or ((y - other.y).toRawBits().toLong() and 0xFFFFFFFFL)
    )

    public operator fun plus(other: Offset): Offset = Offset(
        ((x + other.x).toRawBits().toLong() shl 32) or ((y + other.y).toRawBits().toLong() and 0xFFFFFFFFL)
    )

    public operator fun times(operand: Float): Offset = Offset(
        ((x * operand).toRawBits().toLong() shl 32) or ((y * operand).toRawBits().toLong() and 0xFFFFFFFFL)
    )

    // Flips the sign bit of both packed components
    public operator fun unaryMinus(): Offset = Offset(packedValue xor 0x8000000080000000UL.toLong())

    override fun toString(): String =
        if (OffsetChecks.isSpecified(packedValue)) {
            "Offset(" + FloatFormat.format(x) + ", " + FloatFormat.format(y) + ")"
        } else {
            "Offset.Unspecified"
        }
}

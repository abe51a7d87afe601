/*
 * Passes its fixed scale of 1.0 as both arguments to oh0.a and ignores srcSize and dstSize;
 * equality compares scale with Float.compareTo.
 */
package unnamed

class FixedScale : qx3 {
    val scale: Float = 1.0f

    override fun a(
        srcSize: Long,
        dstSize: Long,
    ) = oh0.a(scale, scale)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FixedScale) return false

        if (scale.compareTo(other.scale) != 0) return false

        return true
    }

    override fun hashCode() = scale.hashCode()

    override fun toString() = "FixedScale(value=$scale)"
}

/*
 * Holds a corner size in dp and converts it to pixels through the given density; the shape
 * argument plays no part in the result.
 */
package unnamed

class DpCornerSize(
    val size: Float
) : CornerSize {
    override fun toPx(
        shape: Long,
        density: DensityConverter
    ): Float = density.dpToPx(size)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DpCornerSize) return false

        // Sizes are compared with Dp.isEqual rather than plain ==.
        if (!Dp.isEqual(size, other.size)) return false

        return true
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String = "CornerSize(size = ${size}.dp)"
}

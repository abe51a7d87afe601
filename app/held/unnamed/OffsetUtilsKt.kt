/*
 * Computes a callout offset from the diagonal of its size.
 */
package unnamed

@JvmField
val OffsetDp: Float = 10f

fun Density.calculateOffset(includePill: Boolean, calloutRectSize: Long): Float {
    // Half of the size's diagonal
    val center = OffsetMath.distance(
        OffsetFactory.pack(SizeMath.width(calloutRectSize), SizeMath.height(calloutRectSize))
    ) / 2.0f
    // A 60 by 80 size has a diagonal of 100, giving 50, or 50 plus OffsetDp converted to pixels.
    return if (includePill) {
        center + toPx(OffsetDp)
    } else {
        center
    }
}

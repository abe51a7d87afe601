/*
 * Describes a rectangle by its four edges plus four corner radii. Each radius is packed into one
 * Long that holds an x and a y value. Width and height are computed from the edges on every read.
 * The string form collapses to a single radius, or a single x/y pair, when all four corners match.
 */
package unnamed

data class RoundRectShape(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val topLeftRadius: Long,
    val topRightRadius: Long,
    val bottomRightRadius: Long,
    val bottomLeftRadius: Long,
) {
    /**
     * This has no clamping, so it turns negative when right is below left. For example, left 10
     * and right 4 give -6.
     */
    val width: Float get() = right - left
    val height: Float get() = bottom - top

    companion object {
        init {
            val zero = ZeroCornerRadius
            cornerRadius(zero.extractX(), zero.extractY())
        }
    }

    override fun toString(): String =
        "RoundRect(rect=${left.formatFloat()}, ${top.formatFloat()}, " +
                "${right.formatFloat()}, ${bottom.formatFloat()}, " +
                when {
                    // Equality is checked as a chain of neighbouring corners. All four must match
                    // for the summary form; a single differing corner prints every corner
                    // separately.
                    topLeftRadius.packedEquals(topRightRadius) &&
                            topRightRadius.packedEquals(bottomRightRadius) &&
                            bottomRightRadius.packedEquals(bottomLeftRadius) -> {
                        // A corner with x 4 and y 4 prints one radius value, while x 4 and y 6
                        // prints x and y separately.
                        if (topLeftRadius.extractX() == topLeftRadius.extractY()) {
                            "radius=${topLeftRadius.extractX().formatFloat()}"
                        } else {
                            "x=${topLeftRadius.extractX().formatFloat()}, " +
                                    "y=${topLeftRadius.extractY().formatFloat()}"
                        }
                    }

                    else -> {
                        "topLeft=${topLeftRadius.unpack()}, " +
                                "topRight=${topRightRadius.unpack()}, " +
                                "bottomRight=${bottomRightRadius.unpack()}, " +
                                "bottomLeft=${bottomLeftRadius.unpack()}"
                    }
                } + ")"
}

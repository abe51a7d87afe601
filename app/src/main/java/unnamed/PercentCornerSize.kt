/*
 * A corner size given as a percentage of the shape's height; the percentage is checked to be
 * within 0 to 100.
 */
package unnamed

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

class PercentCornerSize(val percent: Float) : CornerSize {
    init {
        require(percent in 0f..100f) { "The percent should be in the range of [0, 100]" }
    }

    override fun toPx(
        shapeSize: Size,
        density: Density,
    ): Float = percent / 100f * shapeSize.height

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PercentCornerSize) return false

        // compareTo treats 0f and -0f as different, which is consistent with Float.hashCode.
        return percent.compareTo(other.percent) == 0
    }

    override fun hashCode(): Int = percent.hashCode()

    override fun toString(): String = "CornerSize(size = $percent%)"
}

package unnamed

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * The private constructor leaves the companion as the only way to get shapes.
 */
class RoundedCornersFactory private constructor() {

    companion object {
        // Every corner at 50 percent of the size.
        val DEFAULT_CORNERS = PercentCornerSize(50f).let { RoundedCornerShape(it, it, it, it) }

        /**
         * Creates a shape with the same [cornerSize] in dp for all four corners.
         *
         * @param cornerSize The corner size in dp for every corner.
         * @return A shape with rounded corners as described above.
         */
        @JvmStatic
        fun ofUniform(cornerSize: Float): RoundedCornerShape {
            // One size object is shared by all four corners.
            val size = CornerSize(cornerSize.dp)
            return RoundedCornerShape(size, size, size, size)
        }

        /**
         * Creates a shape with rounded corners, each with its own size in dp.
         *
         * @param topStart corner size for the start, top corner.
         * @param topEnd corner size for the end, top corner.
         * @param bottomEnd corner size for the end, bottom corner.
         * @param bottomStart corner size for the start, bottom corner.
         * @return A shape with rounded corners as described above.
         */
        @JvmStatic
        fun of(
            topStart: Float = 0f,
            topEnd: Float = 0f,
            bottomEnd: Float = 0f,
            bottomStart: Float = 0f
        ): RoundedCornerShape {
            // Corners left out default to 0 dp and stay square; for example, of(topStart = 8f,
            // topEnd = 8f) rounds only the top corners.
            return RoundedCornerShape(
                topStart = CornerSize(topStart.dp),
                topEnd = CornerSize(topEnd.dp),
                bottomEnd = CornerSize(bottomEnd.dp),
                bottomStart = CornerSize(bottomStart.dp)
            )
        }
    }
}

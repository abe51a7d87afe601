/*
 * Describes a shimmer effect. interpolate maps progress to an alpha that rises from 0 to 1 until
 * progressForMaxAlpha, then falls back to 0. createAnimation builds a diagonal
 * transparent-highlight-transparent gradient whose reach grows with progress. Equality and hashing
 * cover all three properties.
 */
package unnamed

import kotlin.math.max

class Shimmer(
    val highlightColor: Color,
    override val animationSpec: TweenSpec<Float>,
    val progressForMaxAlpha: Float
) : FloatAnimationSource {
    /**
     * With progressForMaxAlpha 0.25, progress 0.125 gives 0.5 on the rising side, and 0.625 gives
     * 0.5 on the falling side.
     */
    override fun interpolate(progress: Float): Float = if (progress <= progressForMaxAlpha) {
        MathUtils.lerp(
            0f,
            1f,
            progress / progressForMaxAlpha
        )
    } else {
        MathUtils.lerp(
            1f,
            0f,
            (progress - progressForMaxAlpha) / (1 - progressForMaxAlpha)
        )
    }

    override fun createAnimation(size: Size, progress: Float): GradientBrush {
        val diagonalSize = max(size.width, size.height)
        // The gradient's end reaches twice the larger side at progress 1. The 0.01 floor keeps it
        // above zero at progress 0.
        return Brushes.linearGradient(
            ArrayUtils5.listOf(
                highlightColor.withAlpha(0.0F),
                highlightColor,
                highlightColor.withAlpha(0.0F),
            ),
            CanvasUtils2.packFloats(0.0F, 0.0F),
            (diagonalSize * progress * 2).coerceAtLeast(0.01f)
        )
    }

    override fun toString(): String =
        "Shimmer(" +
                "highlightColor=$highlightColor, " +
                "animationSpec=$animationSpec, " +
                "progressForMaxAlpha=$progressForMaxAlpha" +
                ")"

    override fun hashCode(): Int {
        var result = highlightColor.hashCode()
        result = 31 * result + animationSpec.hashCode()
        result = 31 * result + progressForMaxAlpha.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shimmer) return false

        if (highlightColor != other.highlightColor) return false
        if (animationSpec != other.animationSpec) return false
        // compareTo keeps equality in step with the Float hash; for example, NaN equals NaN here.
        if (progressForMaxAlpha.compareTo(other.progressForMaxAlpha) != 0) return false

        return true
    }
}

/*
 * Holds fixed padding amounts for the four sides as floats and converts each one to whole pixels
 * with the supplied Density when a layout asks for it. Equality checks each side with isSameDp,
 * and toString prints each side with describe.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

class Insets(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
) : Modifier2 {

    /**
     * The layoutDirection argument is not used, so left padding stays on the physical left in
     * right-to-left layouts; the right side behaves the same way.
     */
    override fun calculateLeftPadding(
        density: Density,
        layoutDirection: LayoutDirection
    ): Int = with(density) { left.roundToPx() }

    override fun calculateTopPadding(density: Density): Int = with(density) { top.roundToPx() }

    override fun calculateRightPadding(
        density: Density,
        layoutDirection: LayoutDirection
    ): Int = with(density) { right.roundToPx() }

    override fun calculateBottomPadding(density: Density): Int = with(density) { bottom.roundToPx() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Insets) return false

        return left.isSameDp(other.left) &&
                top.isSameDp(other.top) &&
                right.isSameDp(other.right) &&
                bottom.isSameDp(other.bottom)
    }

    override fun hashCode(): Int {
        // Left's hash is multiplied by 31, then top and right are folded in through hashStep, and
        // bottom's hash is added at the end without a further multiply.
        var result = left.hashCode() * 31
        result = hashStep(top, result, 31)
        result = hashStep(right, result, 31)
        return bottom.hashCode() + result
    }

    override fun toString(): String {
        return "Insets(left=${left.describe()}, top=${top.describe()}, " +
                "right=${right.describe()}, bottom=${bottom.describe()})"
    }
}

/*
 * Converts the pixel limits in constraints to density-independent maxWidth and maxHeight through
 * density. Alignment behaviour comes from BoxScopeInstance.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScopeInstance

data class BoxWithConstraintsScopeImpl(
    val density: DensityConverter,
    override val constraints: Constraints
) : BoxWithConstraintsScope, BoxScope by BoxScopeInstance {

    override val maxWidth: Float get() = with(density) {
        if (constraints.hasBoundedWidth) {
            constraints.maxWidth.toDp()
        } else {
            // An unbounded axis reports infinity instead of converting its constraint.
            Float.POSITIVE_INFINITY
        }
    }

    override val maxHeight: Float get() = with(density) {
        if (constraints.hasBoundedHeight) {
            constraints.maxHeight.toDp()
        } else {
            Float.POSITIVE_INFINITY
        }
    }

}

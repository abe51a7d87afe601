package unnamed

import androidx.compose.ui.Modifier

import kotlin.math.roundToInt

internal class MinSizeModifierNode : Modifier.Node(), LocalConsumerNode, MeasuredModifier {

    override fun resolve(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // currentValueOf is only read while attached. A detached node never enforces the minimum.
        val shouldEnforceMinSize = if (isAttached)
            currentValueOf(LocalEnforceMinSize)
        else
            false

        val minSize = MinTouchTargetSize // Minimum touch target size

        val placeable = measurable.measure(constraints)

        // If [LocalEnforceMinSize] is true, enforce the minimum size so that all UI
        // elements meet the minimum touch target size for accessibility standards.
        val width = if (shouldEnforceMinSize) {
            // With 30px content and a minimum of 96px, the width becomes 96.
            maxOf(placeable.width, measureScope.roundDpToPx(minSize.width))
        } else {
            placeable.width
        }
        val height = if (shouldEnforceMinSize) {
            maxOf(placeable.height, measureScope.roundDpToPx(minSize.height))
        } else {
            placeable.height
        }
        return measureScope.layout(width, height) {
            // Center content horizontally and vertically when larger than the minimum size
            val placeableX = ((width - placeable.width) / 2f).roundToInt()
            // roundToInt rounds halves up. With a height of 96 and content of 31, (96 - 31) / 2 =
            // 32.5, which gives 33.
            val placeableY = ((height - placeable.height) / 2f).roundToInt()
            placeable.place(placeableX, placeableY)
        }

    }
}

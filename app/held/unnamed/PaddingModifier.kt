/*
 * A layout modifier that pads its child by amounts a lambda sets at measure time. Equality and
 * hashing rest only on the lambda, so two instances that hold the same lambda compare equal.
 * Measuring resets the four paddings, runs the lambda, rejects any negative side, then measures
 * the child in constraints shrunk by the padding and places it offset by start and top.
 */
package unnamed

class PaddingModifier(
    val setPadding: PaddingScope.() -> Unit
) : ModifierBase(), IntrinsicLayoutNode {

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? PaddingModifier
        return setPadding == otherModifier?.setPadding
    }

    override fun hashCode(): Int {
        return setPadding.hashCode()
    }

    override fun toString(): String {
        return "PaddingModifier(setPadding=$setPadding)"
    }

    override fun measure(measure: LayoutMeasureScope, measurable: Measurer, constraints: Long): MeasurableBox {
        // The paddings live in ModifierBase; reset them before the block sets them again
        start = 0f
        end = 0f
        top = 0f
        bottom = 0f

        // The block runs on every measure, so only the values it sets during this pass are used.
        this.setPadding()

        // The checks run after the block, so the final values are validated; the first negative
        // side throws with its value.
        if (top.compareTo(0f) < 0) {
            throw IllegalArgumentException(
                "Top padding can't be lower than 0.dp, received: ${top.describe()}",
            )
        }
        if (bottom.compareTo(0f) < 0) {
            throw IllegalArgumentException(
                "Bottom padding can't be lower than 0.dp, received: ${bottom.describe()}",
            )
        }
        if (start.compareTo(0f) < 0) {
            throw IllegalArgumentException(
                "Start padding can't be lower than 0.dp, received: ${start.describe()}",
            )
        }
        if (end.compareTo(0f) < 0) {
            throw IllegalArgumentException(
                "End padding can't be lower than 0.dp, received: ${end.describe()}",
            )
        }
        val horizontal = measure.roundToPx(start + end)
        val vertical = measure.roundToPx(top + bottom)
        // The child is measured with the total padding removed from each axis.
        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))
        // The size is the child size plus padding, clamped to the constraints; for example, a
        // child 100 wide with 20 of horizontal padding gives 120 unless the maximum width is
        // lower.
        val width = constraints.constrainWidth(placeable.width + horizontal)
        val height = constraints.constrainHeight(placeable.height + vertical)
        return measure.layout(width, height) {
            placeable.placeRelative(measure.roundToPx(start), measure.roundToPx(top))
        }
    }
}

/*
 * Measures a child with extra space along one axis, so that the distance from the outer edge to
 * the child's alignment line is at least paddingTop before it and paddingBottom after it. A
 * horizontal guide pads the top and bottom, and any other guide pads the sides. alignmentLine and
 * both padding fields must be set before resolve runs. The computed paddings and the final size go
 * to BaselinePaddingPlacement for placing.
 */
package unnamed

import androidx.compose.ui.Modifier

class BaselinePaddingNode : Modifier.Node(), ResolverWithContext {
    var paddingTop = 0f
    var paddingBottom = 0f
    lateinit var alignmentLine: AlignmentGuide

    override fun resolve(measureScope: MeasureScope, measurable: Measurable, constraints: Long): MeasurableBox = with(measureScope) {
        val alignmentLineValue = alignmentLine
        val top = paddingTop
        val bottom = paddingBottom
        // A HorizontalGuide leads to vertical padding; any other guide leads to horizontal
        // padding.
        val isVertical = (alignmentLineValue is HorizontalGuide)

        // The minimum on the padded axis is dropped so the child can come out smaller and the
        // padding can make up the rest.
        val placeable = measurable.measure(
            if (isVertical) {
                PackedConstraints.copy(constraints, minHeight = 0)
            } else {
                PackedConstraints.copy(constraints, minWidth = 0)
            },
        )

        // Int.MIN_VALUE marks an alignment line the child does not provide, and it is treated as
        // position 0.
        val baseline = placeable.get(alignmentLineValue)
            .takeIf { it != Int.MIN_VALUE } ?: 0

        val pos = if (isVertical) placeable.height else placeable.width

        val i = if (isVertical) PackedConstraints.maxHeight(constraints) else PackedConstraints.maxWidth(constraints)

        // A padding that DpValues.isEqual judges equal to NaN adds no minimum; otherwise it is
        // rounded to pixels.
        val minBefore = if (!DpValues.isEqual(top, Float.NaN)) {
            top.roundToPx()
        } else {
            0
        }

        val totalSize = i - pos

        // The wanted edge-to-line distance minus the line's offset inside the child, kept within
        // the room left by the max constraint. For example, top 24px, baseline 10, child 40 and
        // max 100 give 14.
        val beforePadding = (minBefore - baseline).coerceIn(0, totalSize)

        val minAfter = if (!DpValues.isEqual(bottom, Float.NaN)) {
            bottom.roundToPx()
        } else {
            0
        }

        // pos - baseline is the distance from the line to the child's far edge, so only the
        // shortfall against bottom is added, capped by the room left after beforePadding. For
        // example, bottom 20px, child 40 and baseline 10 give -10, clamped to 0.
        val afterPadding = (minAfter - pos + baseline).coerceIn(0, totalSize - beforePadding)

        // Only the padded axis grows, and it is raised to the incoming minimum because that
        // minimum was removed before measuring.
        val width = if (isVertical) {
            placeable.width
        } else {
            (placeable.width + beforePadding + afterPadding).coerceAtLeast(PackedConstraints.minWidth(constraints))
        }

        val height = if (isVertical) {
            (placeable.height + beforePadding + afterPadding).coerceAtLeast(PackedConstraints.minHeight(constraints))
        } else {
            placeable.height
        }

        layout(
            width,
            height,
            BaselinePaddingPlacement(
                alignmentLineValue,
                top,
                beforePadding,
                width,
                afterPadding,
                placeable,
                height,
            ),
        )
    }
}

/*
 * Places every placeable of each measured item, turning raw per-placeable offsets into absolute
 * positions. In reverse layouts one coordinate is mirrored against mainAxisSize. Right-to-left
 * items are placed with placeWithLayer and the others with placeRelativeWithLayer. After placing
 * everything, the block reads onDone's value, so placement observes that state.
 */
package unnamed

import androidx.compose.runtime.MutableState

class  SpanPlacementAction(val onDone: MutableState<Unit>, val items: List<PlacementItem>) :
    Function1<LayoutPlaceable.PlacementScope, Unit> {
    override fun invoke(scope: LayoutPlaceable.PlacementScope) {
        for (itemIndex in items.indices) {
            val measuredItem = items[itemIndex]
            // mainAxisSize is Int.MIN_VALUE until position() has run, and placing before then
            // throws IllegalArgumentException.
            require(measuredItem.mainAxisSize != Int.MIN_VALUE) {
                "position() should be called first"
            }
            val placeables = measuredItem.placeables
            for (index in placeables.indices) {
                val placeable = placeables[index]
                // offsets hold x and y for each placeable one after another
                val rawOffset = IntOffset(measuredItem.offsets[index * 2], measuredItem.offsets[index * 2 + 1])
                val offset = if (measuredItem.reverseLayout) {
                    // In the isRtl case x is kept as it is and y is mirrored instead.
                    val rawMainAxisOffset = if (measuredItem.isRtl) {
                        rawOffset.x
                    } else {
                        // Example: mainAxisSize 100, raw x 10 and width 30 give 100 - 10 - 30 =
                        // 60, so the span 10 to 40 becomes 60 to 90.
                        measuredItem.mainAxisSize - rawOffset.x - when {
                            measuredItem.isRtl -> placeable.height
                            else -> placeable.width
                        }
                    }
                    IntOffset(
                        rawMainAxisOffset,
                        if (measuredItem.isRtl) {
                            // Example: mainAxisSize 100, raw y 10 and height 30 give 60.
                            measuredItem.mainAxisSize - rawOffset.y - when {
                                measuredItem.isRtl -> placeable.height
                                else -> placeable.width
                            }
                        } else {
                            rawOffset.y
                        }
                    )
                } else {
                    rawOffset
                }
                // Adds the item's own offset to turn the placeable's offset into a position in the
                // parent.
                val absolutePosition = offset + measuredItem.offset
                // placeWithLayer uses the position as given, while placeRelativeWithLayer mirrors
                // x when the layout direction is right to left.
                if (measuredItem.isRtl) {
                    with(scope) {
                        placeable.placeWithLayer(absolutePosition)
                    }
                } else {
                    with(scope) {
                        placeable.placeRelativeWithLayer(absolutePosition)
                    }
                }
            }
        }
        onDone.value
    }
}

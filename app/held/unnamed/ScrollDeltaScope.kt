/*
 * Adapts a LongTransform to float deltas. The delta becomes an offset on the scroll axis and is
 * flipped when the direction is reversed. It then passes through transformWithIndex and is read
 * back on the axis with the same flip.
 */
package unnamed

internal class ScrollDeltaScope(
    val transform: LongTransform, val scrollingLogic: ScrollingLogic
) :
    FloatTransform2 {
    override fun applyDelta(delta: Float): Float {
        val offset = scrollingLogic.reverseOffset(
            scrollingLogic.toOffsetOnAxis(
                delta
            )
        )
        return scrollingLogic.reverseDelta(
            scrollingLogic.mainAxisValue(
                transform.transformWithIndex(
                    2,
                    offset
                )
            )
        )
    }

}

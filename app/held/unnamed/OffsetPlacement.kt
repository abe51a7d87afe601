/*
 * Resolves each axis on its own through OmidBillingUtils and packs the x and y results with
 * PackingUtils.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

class OffsetPlacement(val offset: Long) : AnimationValueProvider {
    /**
     * Only x receives the layout direction, and y always passes true; an offset of (3 shl 32) or 8
     * adds 3 to anchor.left and 8 to anchor.top.
     */
    override fun computeValue(anchor: AnimationScope, windowSize: Long, direction: LayoutDirection, contentSize: Long): Long {
        val offset = this.offset
        // Offsets and sizes carry x in the high and y in the low 32 bits.
        return PackingUtils(
            OmidBillingUtils(
                anchor.left + (offset shr 32).toInt(),
                (contentSize shr 32).toInt(),
                (windowSize shr 32).toInt(),
                direction == LayoutDirection.Ltr
            ),
            OmidBillingUtils(
                anchor.top + offset.toInt(),
                contentSize.toInt(),
                windowSize.toInt(),
                true
            )
        )
    }
}

/*
 * A layout modifier node. It measures its child with the incoming constraints unchanged, reports
 * the child's own size, and places the child at offsets turned from dp into rounded pixels. The
 * three fields are mutable and read during placement, so a change shows at the next placement.
 */
package unnamed

import androidx.compose.ui.Modifier

// Places the measured content shifted by the stored dp offsets
public class OffsetModifierNode : Modifier.Node(), ResolverWithContext {

    @JvmField
    public var backingStartOffsetDp: Float = 0f

    @JvmField
    public var backingEndOffsetDp: Float = 0f

    @JvmField
    public var backingOffsetRtl: Boolean = false

    public override fun resolve(
        receiver: MeasureScope,
        measurable: Measurer,
        constraints: Long
    ): MeasurableBox {
        val placeable: LayoutPlaceable = measurable.measure(constraints)
        return receiver.layout(placeable.width, placeable.height) {
            // The RTL flag picks the RTL-aware placement call. Otherwise the offsets are placed as
            // given.
            if (this@OffsetModifierNode.backingOffsetRtl) {
                LayoutPlaceable.PlacementScope.placeRelativeWithRtl(this, placeable, receiver.roundDpToPx(this@OffsetModifierNode.backingStartOffsetDp), receiver.roundDpToPx(this@OffsetModifierNode.backingEndOffsetDp))
            } else {
                LayoutPlaceable.PlacementScope.placeAtInt(this, placeable, receiver.roundDpToPx(this@OffsetModifierNode.backingStartOffsetDp), receiver.roundDpToPx(this@OffsetModifierNode.backingEndOffsetDp))
            }
        }
    }
}

/*
 * A layout modifier node that measures its child with the incoming constraints and reports the
 * child's own size. It shifts the child during placement by an offset that offsetProvider computes
 * at that time.
 */
package unnamed

import androidx.compose.ui.Modifier

class LayoutOffsetModifier : Modifier.Node, Measurer {
    /**
     * Must be assigned before the first placement, otherwise reading this lateinit property
     * throws.
     */
    lateinit var offsetProvider: (DensityConverter) -> IntSize

    var isLayoutFixed = false

    constructor() : super() {
        throw NullPointerException()
    }

    constructor(i: Int) : super()

    override fun Measure(measureScope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        val placeable = measurable.Measure(constraints)
        return MeasureScope.Layout(measureScope, placeable.width, placeable.height) {
            // The offset is recomputed on every placement, using measureScope as the density. The
            // high 32 bits give x and the low 32 bits give y.
            val offset = offsetProvider(measureScope).packedValue
            // When true, the child is placed directly; otherwise it is placed with a layer.
            if (isLayoutFixed) {
                Placeable.PlacementScope.placeAt(this, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
            } else {
                Placeable.PlacementScope.placeWithLayer(this, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
            }
        }
    }
}

/*
 * Produces an offset with x set to 0 and y taken from aligning a zero-height item within the
 * scope's value, ignoring layout direction. For example, CenterVertically over 100 gives 50.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

class ScaledOffsetFunction(val transform: Alignment.Vertical) :
    (SlideScope, LayoutDirection) -> PackedIntPair {
    override fun invoke(scope: SlideScope, target: LayoutDirection): PackedIntPair =
        PackedIntPair(PackingUtils.packInts(
            0,
            transform.align(0, scope.packedValue.toInt())
        ))
}

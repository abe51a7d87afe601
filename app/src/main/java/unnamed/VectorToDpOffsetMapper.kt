/*
 * Builds a DpOffset from a two-dimensional animation vector, using v1 as x and v2 as y in dp.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

internal object VectorToDpOffsetMapper : Function1<AnimationVector2D, DpOffset> {
    override operator fun invoke(it: AnimationVector2D): DpOffset {
        return DpOffset(it.v1.dp, it.v2.dp)
    }
}

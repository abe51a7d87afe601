package unnamed

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.unit.IntOffset

internal object VectorToIntOffsetMapper : Function1<AnimationVector2D, IntOffset> {
    override operator fun invoke(it: AnimationVector2D): IntOffset {
        // Rounded, then clamped at zero: -3.6f gives 0 and 3.6f gives 4. Negative offsets never
        // come out.
        return IntOffset(Math.round(it.v1).coerceAtLeast(0), Math.round(it.v2).coerceAtLeast(0))
    }
}

package unnamed

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.unit.IntOffset

internal object VectorToIntOffsetMapper : Function1<AnimationVector2D, IntOffset> {
    override operator fun invoke(it: AnimationVector2D): IntOffset {
        // Rounded: -3.6f gives -4 and 3.6f gives 4. Negative offsets are kept as they are.
        return IntOffset(Math.round(it.v1), Math.round(it.v2))
    }
}

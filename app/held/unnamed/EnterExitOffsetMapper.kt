/*
 * Converts a transition state into a transform origin. A self-driven state uses the fixed origin
 * given at construction. The two transition states read the origin packed into the enter or exit
 * transition data, and each one falls back to the other side.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

internal class EnterExitOffsetMapper(private val transformOrigin: TransformOrigin?, private val enter: EnterTransition, private val exit: ExitTransition) : (TransitionState) -> TransformOrigin {
    override fun invoke(transition: TransitionState): TransformOrigin {
        val result = when (transition) {
            TransitionState.SelfDriven -> transformOrigin
            TransitionState.EnterTransitionStarted -> {
                // On entry, the enter transition's data takes priority, and the exit data is used
                // only when enter has none.
                val offset = enter.data.childSize
                if (offset != null) {
                    TransformOrigin(offset.packedOrigin)
                } else {
                    exit.data.childSize?.let { TransformOrigin(it.packedOrigin) }
                }
            }
            TransitionState.ExitTransitionFinished -> {
                // This mirrors the entry case: exit data is tried first, then enter data, and null
                // if neither has any.
                val offset = exit.data.childSize
                if (offset != null) {
                    TransformOrigin(offset.packedOrigin)
                } else {
                    val offset = enter.data.childSize
                    if (offset != null) {
                        TransformOrigin(offset.packedOrigin)
                    } else {
                        null
                    }
                }
            }
        }

        // Any null result, including a null fixed origin, becomes TransformOrigin.Center.
        return TransformOrigin(packedValue = result?.packedValue ?: TransformOrigin.Center.packedValue)
    }
}

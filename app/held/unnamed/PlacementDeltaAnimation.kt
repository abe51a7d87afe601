/*
 * Animates a lazy-layout item's placement offset by a fixed delta inside a coroutine. The
 * animation spec depends on whether the animatable is already running. A fresh run first snaps to
 * the delta, and PlacementDeltaLambda is the per-frame block, given the same target offset.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import java.util.concurrent.CancellationException

class PlacementDeltaAnimation(
    private val animation: LazyLayoutItemAnimation,
    private val placementTarget: ObservableStore<PackedIntPair>,
    private val delta: Long
) {

    suspend fun run() {
        animation.apply {
            try {
                val animatable: Animatable<PackedIntPair, AnimationVector2D> = o
                var placementSpec: ObservableStore<PackedIntPair> = placementTarget
                // While already animating, only a TargetAnimationSpec is kept; otherwise the default spec is used
                if (animatable.isRunning) {
                    if (placementSpec !is TargetAnimationSpec<*>) {
                        placementSpec = DefaultPlacementSpec
                    }
                }

                // Only a fresh run snaps to the delta, so a running animation continues from its
                // current value instead of jumping.
                if (!animatable.isRunning) {
                    animatable.snapTo(PackedIntPair(delta))
                    c.invoke()
                }

                // The target is the current value minus the delta; on a fresh run that is the
                // just-snapped delta minus itself.
                val targetOffset = animatable.value - PackedIntPair(delta)
                animatable.animateTo(
                    targetValue = targetOffset,
                    animationSpec = placementSpec,
                    block = PlacementDeltaLambda(this, targetOffset.packedValue)
                )

                // Skipped when animateTo is cancelled, because the exception goes straight to the
                // catch block.
                q(false)
                g = false
            } catch (e: CancellationException) {
                // Animation was cancelled; nothing to clean up
            }
        }
    }
}

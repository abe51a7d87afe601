/*
 * Bundles enter and exit transitions with a float progress state starting at 0 and an
 * AnimationSpecProvider built from IntervalSpec and true.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

class TransitionHolder(
    enterTransition: EnterTransitionType,
    exitTransition: ExitTransitionType,
) {
    val enterTransition: EnterTransition = enterTransition
    val exitTransition: ExitTransition = exitTransition
    val progressState = FloatStateFactory.create(0.0F)
    val animationState: IntervalProvider = AnimationSpecProvider(IntervalSpec, true)
}

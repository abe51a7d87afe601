/*
 * Maps a transition state to an alpha: entering and exiting use their transition's fade alpha, or
 * 1 without a fade; visible is always 1.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

internal class AnimatedAlphaProvider(
	val enterTransition: EnterTransition,
	val exitTransition: ExitTransition,
) : (TransitionState) -> Float {

	override fun invoke(value: TransitionState) = when (value) {
		TransitionState.ENTERING ->
			enterTransition.data.fade?.alpha ?: 1f
		TransitionState.VISIBLE ->
			1f
		TransitionState.EXITING ->
			exitTransition.data.fade?.alpha ?: 1f
	}
}

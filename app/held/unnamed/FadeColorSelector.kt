/*
 * Maps a transition segment to a store. Going from PreEnter to Visible uses the enter transition's
 * child-size store, and going from Visible to PostExit uses the exit transition's. When that child
 * size is null, or for any other segment, it falls back to androidx.compose.animation.l.b.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

class FadeColorSelector(
  private val enterAnimation: EnterTransition,
  private val exitAnimation: ExitTransition,
) : (LifecycleScope.Segment) -> ObservableStore {

  override operator fun invoke(segment: LifecycleScope.Segment): ObservableStore = when {
    segment.isTransitioningBetween(TransitionState.PreEnter, TransitionState.Visible) ->
      enterAnimation.data.childSize?.store ?: androidx.compose.animation.l.b

    segment.isTransitioningBetween(TransitionState.Visible, TransitionState.PostExit) ->
      exitAnimation.data.childSize?.store ?: androidx.compose.animation.l.b

    else -> androidx.compose.animation.l.b
  }

}

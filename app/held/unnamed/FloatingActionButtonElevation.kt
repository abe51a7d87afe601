/*
 * Supplies a button's elevation as animated state that follows its interaction source. The
 * composable keeps one ElevationAnimatable per source. One effect pushes this object's four
 * elevations into it and snaps, and the other feeds every interaction to animateElevation.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

internal class FloatingActionButtonElevation(
  private val defaultElevation: Dp,
  private val pressedElevation: Dp,
  private val hoveredElevation: Dp,
  private val focusedElevation: Dp
) : ButtonElevation {
  @Composable
  override fun elevation(interactionSource: InteractionSource): AnimationState2<Dp, AnimationVector1D> {
    val animatable = remember(interactionSource) {
      ElevationAnimatable(defaultElevation, pressedElevation, hoveredElevation, focusedElevation)
    }

    // The effect is keyed on this, and equals compares the four elevations, so it reruns only when
    // a value changes. When it does, it jumps without animation to the new target.
    LaunchedEffect(this) {
      animatable.defaultElevation = defaultElevation
      animatable.pressedElevation = pressedElevation
      animatable.hoveredElevation = hoveredElevation
      animatable.focusedElevation = focusedElevation
      animatable.snapElevation()
    }

    // Collection restarts when the source changes, and each interaction is animated in turn inside
    // collect.
    LaunchedEffect(interactionSource) {
      interactionSource.interactions.collect { interaction ->
        animatable.animateElevation(interaction)
      }
    }

    return animatable.animatable.asState()
  }

  /**
   * Equality is by value over the four elevations, and the effect key above relies on it.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FloatingActionButtonElevation) return false
    if (defaultElevation != other.defaultElevation) return false
    if (pressedElevation != other.pressedElevation) return false
    if (hoveredElevation != other.hoveredElevation) return false
    if (focusedElevation != other.focusedElevation) return false
    return true
  }

  override fun hashCode(): Int {
    var result = defaultElevation.hashCode() * 31
    result = hashCombine(pressedElevation, result, 31)
    result = hashCombine(hoveredElevation, result, 31)
    result = focusedElevation.hashCode() + result
    return result
  }
}

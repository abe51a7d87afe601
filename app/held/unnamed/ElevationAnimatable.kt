/*
 * Holds one animated elevation and moves it to the value for the latest interaction. Pressed,
 * hovered and focused types map to their own elevations, and anything else maps to the default.
 */
package unnamed

internal class ElevationAnimatable(
  var defaultElevation: Dp,
  var pressedElevation: Dp,
  var hoveredElevation: Dp,
  var focusedElevation: Dp
) {
  val animatable = Animatable2(defaultElevation, Dp.VectorConverter)
  private var lastInteraction: ScopeOwner? = null
  private var currentInteraction: ScopeOwner? = null

  suspend fun animateElevation(
    interaction: ScopeOwner
  ) {
    val target = when (interaction) {
      is ConsentOutcome.TimeoutOutcome -> pressedElevation
      is EmptyPlaceholder -> hoveredElevation
      is FocusedState -> focusedElevation
      else -> defaultElevation
    }

    // Stored before animating so that snapElevation can recompute the target for this same
    // interaction after the elevation values change.
    currentInteraction = interaction

    try {
      if (animatable.value != target) {
        ScaleAnimationHelper.animateScale(animatable, target, lastInteraction, interaction)
      }
    } finally {
      // Runs even if the animation is cancelled, so the next animation knows which interaction it
      // starts from.
      lastInteraction = interaction
    }
  }

  suspend fun snapElevation() {
    val target = when (currentInteraction) {
      is ConsentOutcome.TimeoutOutcome -> pressedElevation
      is EmptyPlaceholder -> hoveredElevation
      is FocusedState -> focusedElevation
      else -> defaultElevation
    }

    if (animatable.value != target) {
      try {
        animatable.snapTo(target)
      } finally {
        lastInteraction = currentInteraction
      }
    }
  }
}

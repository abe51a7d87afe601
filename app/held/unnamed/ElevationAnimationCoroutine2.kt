/*
 * Moves an elevation Animatable toward a target value: it snaps there when disabled, and otherwise
 * animates through ScaleAnimationHelper using a state chosen from the elevation it is leaving.
 */
package unnamed

class ElevationAnimationCoroutine2(
    val animatable: Animatable2<Dp, AnimationVector1D>,
    val targetElevation: Float,
    val enabled: Boolean,
    val elevations: DefaultButtonElevation,
    val animationSpec: ScopeOwner
) {
    suspend fun animate() {
        val elevation = (animatable.targetValueState.value as Dp).value
        // Nothing happens when the current target already equals targetElevation.
        if (!Dp.isEqual(elevation, targetElevation)) {
            if (!enabled) {
                // A disabled control jumps straight to the target without animating.
                animatable.snapTo(Dp(targetElevation))
            } else {
                val currentElevation = (animatable.targetValueState.value as Dp).value
                // The current value is checked against the pressed, hovered and focused elevations
                // in that order, so the first match wins; no match gives null.
                val previousSpec = when {
                    Dp.isEqual(
                        currentElevation,
                        elevations.pressedElevation
                    ) -> ConsentOutcome.TimeoutOutcome(0L)

                    Dp.isEqual(
                        currentElevation,
                        elevations.hoveredElevation
                    ) -> EmptyPlaceholder()

                    Dp.isEqual(
                        currentElevation,
                        elevations.focusedElevation
                    ) -> FocusedState()

                    else -> null
                }
                ScaleAnimationHelper.animateScale(animatable, targetElevation, previousSpec, animationSpec)
            }
        }
    }
}

/*
 * Drives three values of a text field decoration from its focus phase through one Compose
 * transition and passes their current values to content. Fill alpha and border width move in 150
 * ms tweens, while the label value uses timings chosen by the phase change. Content is called with
 * the values as they stand at each recomposition, so it sees them mid-animation.
 */
package unnamed

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal object TextFieldAnimations {
    @Composable
    fun animateFocusState(
        focusState: InputFocusPhase,
        singleLine: Boolean,
        content: @Composable (Float, Dp, Float) -> Unit,
    ) {
        val transition = updateTransition(targetState = focusState)
        val decorationBoxFillAlpha =
            transition.animateFloat(
                transitionSpec = { tween(durationMillis = 150) },
            ) {
                when (it) {
                    InputFocusPhase.Focused -> 1f
                    InputFocusPhase.UnfocusedEmpty -> 0f
                    // A filled unfocused field keeps full fill like a focused one; only an empty
                    // unfocused field clears it.
                    InputFocusPhase.UnfocusedNotEmpty -> 1f
                }
            }
        val borderOutlineWidth =
            transition.animateDp(
                transitionSpec = { tween(durationMillis = 150) },
            ) {
                when (it) {
                    InputFocusPhase.Focused -> BorderWidths.focused
                    InputFocusPhase.UnfocusedEmpty -> BorderWidths.unfocused
                    InputFocusPhase.UnfocusedNotEmpty -> BorderWidths.unfocused
                }
            }
        val labelSpec =
            transition.animateFloat(
                transitionSpec = {
                    when {
                        // Losing focus on an empty field moves the label quickly, in 67 ms.
                        InputFocusPhase.Focused isTransitioningTo InputFocusPhase.UnfocusedEmpty ->
                            tween(durationMillis = 67, easing = Easings.standard)

                        // Gaining focus from empty, or emptying an unfocused field, waits 67 ms
                        // and then runs 83 ms, so it ends at 150 ms, together with the fill and
                        // border tweens.
                        InputFocusPhase.UnfocusedEmpty isTransitioningTo InputFocusPhase.Focused ||
                            InputFocusPhase.UnfocusedNotEmpty isTransitioningTo InputFocusPhase.UnfocusedEmpty ->
                            tween(83, delayMillis = 67, easing = Easings.standard)

                        else -> spring()
                    }
                },
            ) {
                when (it) {
                    InputFocusPhase.Focused -> 1f
                    // Multi-line fields keep the label at 1 when empty and unfocused; single-line
                    // fields drop it to 0.
                    InputFocusPhase.UnfocusedEmpty -> if (singleLine) 0f else 1f
                    InputFocusPhase.UnfocusedNotEmpty -> 0f
                }
            }

        content(
            decorationBoxFillAlpha.value,
            borderOutlineWidth.value,
            labelSpec.value,
        )
    }
}

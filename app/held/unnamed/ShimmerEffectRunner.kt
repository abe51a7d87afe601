/*
 * On first composition, animates the brush's progress to 1 using the brush's own animation spec.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun ShimmerEffectRunner(state: ShimmerBrush) {
    LaunchedEffect(Unit) {
        state.progress.animateTo(
            targetValue = 1f,
            animationSpec = state.animationSpec,
        )
    }
}

/*
 * Shows the loader body while the flag is true, cross-fading it in or out over 300 ms whenever the
 * flag changes.
 */
package unnamed

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

@Composable
fun AnimatedLoaderContent(
    visible: MutableStateFlag<Boolean>,
) {
    Crossfade(
        targetState = visible.value,
        animationSpec = tween(300),
    ) { visibility ->
        if (visibility) {
            AnimatedLoaderBody()
        }
    }
}

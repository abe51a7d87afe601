/*
 * Makes an Animatable offset follow a Compose position state. It animates between changes when
 * possible and jumps when it cannot.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.rememberAnimatedMagnifierPosition(position: State<Offset>, animatedValue: Animatable<Offset, AnimationVector2D>) {
  snapshotFlow {
    position.value
  }
    .collect { newPosition ->
      // Animate only between specified positions whose x differs; otherwise jump directly.
      if (animatedValue.value.isSpecified &&
        newPosition.isSpecified &&
        animatedValue.value.x != newPosition.x
      ) {
        // Launched so that collection goes on; a newer position starts a new animateTo, which
        // cancels the animation still running.
        launch {
          animatedValue.animateTo(newPosition)
        }
      } else {
        // snapTo suspends, so collection waits for it to finish before it reads the next position.
        animatedValue.snapTo(newPosition)
      }
    }
}

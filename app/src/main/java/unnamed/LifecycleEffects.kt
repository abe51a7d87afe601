/*
 * Connects the Android lifecycle to composition. ObserveLifecycle ties a lifecycle observer to a
 * DisposableEffect, and the action variants reduce its events to ON_START and ON_STOP callbacks.
 * LifecycleEffect also runs onStop when it leaves composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observes the lifecycle of the current [LifecycleOwner] and forwards every event to [action].
 * The observer is re-registered when the owner or [key] changes.
 */
@Composable
fun ObserveLifecycle(
  key: Any? = null,
  action: (LifecycleOwner, Lifecycle.Event) -> Unit,
) {
  // Because of rememberUpdatedState, the observer always calls the newest lambda, so a changed
  // action alone does not re-register the observer.
  val currentAction by rememberUpdatedState(action)
  val owner by rememberUpdatedState(LocalLifecycleOwner.current)

  DisposableEffect(owner, key) {
    val lifecycle = owner.lifecycle
    val observer = LifecycleEventObserver { owner, event -> currentAction(owner, event) }
    lifecycle.addObserver(observer)

    // Removing the observer on dispose stops events from a replaced owner or from a key that has
    // since changed.
    onDispose { lifecycle.removeObserver(observer) }
  }
}

@Composable
fun ObserveLifecycleActions(
  key: Any? = null,
  onStart: () -> Unit = {},
  onStop:  () -> Unit = {}
) {
  ObserveLifecycle(key) { _, event ->
    when (event) {
      Lifecycle.Event.ON_START -> onStart()
      Lifecycle.Event.ON_STOP  -> onStop()
      else     -> {}
    }
  }
}

/**
 * Like [ObserveLifecycleActionsWithDefaults], and additionally runs [onStop] when
 * this composable leaves the composition.
 */
@Composable
fun LifecycleEffect(
  key: Any? = null,
  onStart: () -> Unit,
  onStop:  () -> Unit
) {
  ObserveLifecycleActionsWithDefaults(key, onStart, onStop)
  // With a null key, this effect is set up once per entry into composition. Leaving composition
  // therefore calls onStop, even after an ON_STOP event already called it.
  DisposableEffect(null) { onDispose { onStop() } }
}

@Composable
fun ObserveLifecycleActionsWithDefaults(
  key: Any? = null,
  onStart: () -> Unit = {},
  onStop:  () -> Unit = {}
) {
  ObserveLifecycle(key) { _, event ->
    when (event) {
      Lifecycle.Event.ON_START -> onStart()
      Lifecycle.Event.ON_STOP  -> onStop()
      else     -> {}
    }
  }
}

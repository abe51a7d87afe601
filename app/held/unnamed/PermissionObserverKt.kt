/*
 * Composable that attaches a PermissionLifecycleObserver for the given permission state to the
 * current lifecycle owner, so the observer reacts to the chosen lifecycle event.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle

/**
 * Track a permission's lifecycle.
 */
@Composable
fun PermissionObserver(
    permissionState: PermissionState,
    event: Lifecycle.Event = Lifecycle.Event.ON_RESUME
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle

    // Keyed only on permissionState, so changing event alone keeps the earlier observer and its
    // old target event.
    val lifecycleObserver = remember(permissionState) {
        PermissionLifecycleObserver(targetEvent = event, permissionState = permissionState)
    }

    // The effect re-runs when the lifecycle or observer changes; the returned disposable receives
    // both for cleanup.
    DisposableEffect(lifecycle, lifecycleObserver) {
        lifecycle.addObserver(lifecycleObserver)
        LifecycleObserverDisposable(
            lifecycle,
            lifecycleObserver
        )
    }
}

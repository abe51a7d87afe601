package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Calls [onResume] and [onPause] as the screen's lifecycle resumes and pauses; re-observes when
 * [key] changes.
 */
@Composable
fun LifecycleEvents(key: Any?, onResume: () -> Unit, onPause: () -> Unit) {
    val owner = LocalLifecycleOwner.current
    val resume = rememberUpdatedState(onResume)
    val pause = rememberUpdatedState(onPause)
    DisposableEffect(owner, key) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> resume.value()
                Lifecycle.Event.ON_PAUSE -> pause.value()
                else -> Unit
            }
        }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

/** Runs [onRefresh] once when the list first enters the composition. */
@Composable
fun ListRefreshEffect(onRefresh: () -> Unit) {
    LaunchedEffect(Unit) { onRefresh() }
}

/*
 * Snackbar host that shows the current notification, dismisses it after its duration, and slides
 * snackbars in and out. FcSnackbarHost reads hostState.currentData and runs the dismiss timer.
 * SnackbarHostContent keeps a remembered list of per-notification slide items, rebuilds it
 * whenever the current notification changes, and drops outgoing items once their exit animation
 * ends. The shared holder records the last notification seen (lock), the live items, and the
 * recompose scope that an item invalidates after removing itself.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.delay

// Shows the host's current snackbar and dismisses it once its duration has passed.
@Composable public fun FcSnackbarHost(slideOffset: Float, hostState: ScaffoldState, modifier: Modifier = Modifier, content: @Composable (Notification2) -> Unit = { FcSnackbar(it) }) {
    val value: Notification2? = hostState.currentData.value

    // Keyed on the notification, so a new notification cancels the pending delay of the old one
    // before it can dismiss it. With a null value, no timer runs.
    LaunchedEffect(value) {
        value?.let {
            delay(it.duration)
            it.dismiss()
        }
    }

    SnackbarHostContent(slideOffset, hostState.currentData.value, modifier, content)
}

/**
 * Works by comparing currentData with the value stored in the holder's lock; the item list is
 * rebuilt only when the two differ.
 */
@Composable public fun SnackbarHostContent(slideOffset: Float, currentData: Notification2?, modifier: Modifier = Modifier, content: @Composable (Notification2) -> Unit) {
    val currentSnackbarData = currentData
    // A new slideOffset creates a fresh holder, which discards every item still animating.
    val currentState: SynchronizedHolder<Notification2?> = remember(slideOffset) {
        SynchronizedHolder<Notification2?>()
    }
    if (currentSnackbarData != currentState.lock) {
        currentState.lock = currentSnackbarData
        // Keeps the keys of snackbars that are still animating out and appends the new current one
        // if it is not already present. Null is then filtered out, so clearing the current
        // snackbar leaves only exit items.
        val newSnackbars = currentState.items.map { it.key }.toMutableList()
        if (!newSnackbars.contains(currentSnackbarData)) {
            newSnackbars.add(currentSnackbarData)
        }
        currentState.items.clear()
        for (snackbarData in newSnackbars.filterNotNull()) {
            currentState.items.add(SlideAnimationItem(snackbarData) { children ->
                val isVisible = snackbarData == currentSnackbarData
                // Example: going from A to B with no showDelayMillis gives two items, so B enters
                // after 200 + 300 = 500 ms and slides for 400 ms, while A leaves at once over 300
                // ms.
                val duration = if (isVisible) 400 else 300
                val baseDelay = currentSnackbarData?.showDelayMillis()?.toInt() ?: 200
                // Waits longer while more than one snackbar is on screen
                val enterDelay = if (newSnackbars.filterNotNull().size != 1) baseDelay + 300 else baseDelay
                val animationSpec = tween<Float>(duration, if (!isVisible) 0 else enterDelay, EasingHolder.easing)
                // Removes an item only if it is no longer the current notification, and
                // invalidates the stored scope so the Box below recomposes without it.
                val onAnimationFinish = {
                    if (snackbarData != currentState.lock) {
                        currentState.items.removeAll { it.key == snackbarData }
                        currentState.scope?.invalidate()
                    }
                }
                // The visible item starts at slideOffset and moves to 0, sliding in; the others
                // start at 0 and move to slideOffset, sliding out.
                val offset = remember(slideOffset) { Animatable(if (isVisible) slideOffset else 0f) }
                LaunchedEffect(slideOffset, isVisible) {
                    offset.animateTo(if (isVisible) 0f else slideOffset, animationSpec)
                    onAnimationFinish()
                }
                Box(
                    Modifier
                        .graphicsLayer(translationY = offset.value)
                        .semantics {
                            // Lets accessibility services dismiss this snackbar; returning true
                            // reports that the action was handled.
                            dismiss {
                                snackbarData.dismiss()
                                true
                            }
                        }
                ) {
                    children()
                }
            })
        }
    }
    Box(modifier) {
        // Saves the scope here so that onAnimationFinish can trigger a recomposition after the
        // list changes.
        currentState.scope = currentRecomposeScope
        currentState.items.forEach { (snackbarData, transition) ->
            key(snackbarData) {
                transition {
                    // Safe to unwrap because the items were built from filterNotNull.
                    content(snackbarData!!)
                }
            }
        }
    }
}

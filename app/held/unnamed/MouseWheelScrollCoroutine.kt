/*
 * Suspends while scrolling by the given delta under user-input mutate priority.
 */
package unnamed

import androidx.compose.foundation.gestures.k

internal suspend fun k.mouseWheelScrollCoroutine(delta: Long) {
    S.scroll(MutatePriority.UserInput) {
        scrollBy(delta)
    }
}

/*
 * Holds a composable lambda that renders each given Notification through SnackbarFromData.
 */
package unnamed

import androidx.compose.runtime.Composable

internal object ComposableHolder {
    val content: @Composable (Notification) -> Unit =
        { notification ->
            SnackbarFromData(
                notification = notification,
            )
        }
}

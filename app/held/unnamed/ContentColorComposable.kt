/*
 * Exposes a composable lambda that builds a content color from the current LocalColorScheme.
 */
package unnamed

import androidx.compose.runtime.Composable

val contentColor: @Composable () -> ContentColorValue = {
    val colorScheme = LocalColorScheme.current
    colorScheme.ContentColorFactory()
}

/*
 * Returns a composable lambda that shows the given text at full width in the body-medium style,
 * limited to three lines.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

fun ContentTextComposable(text: String): @Composable () -> Unit = {
    TextCompose(
        text = text,
        style = LocalTextStyles.current.bodyMedium,
        modifier = Modifier.fillMaxWidth(),
        maxLines = 3
    )
}

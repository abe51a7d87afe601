/*
 * Compose widget that wraps a single caption-styled Text in a Box and emits nothing for blank
 * input.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Widget that prints out the [text] when it is not blank.
 */
@Composable
internal fun showText(text: String, modifier: Modifier = Modifier) {
    when {
        // Blank covers empty and whitespace-only strings, so "  " draws no Box and takes no space.
        text.isNotBlank() -> {
            Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                // The caller's modifier applies to the Box; the Text always gets its own 20dp top
                // inset.
                Text(
                    text = text,
                    style = resolveTextStyle(AppTheme.typography.caption10),
                    modifier = Modifier.padding(top = 20.dp)
                )
            }
        }
    }
}

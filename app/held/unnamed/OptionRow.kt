/*
 * Draws a one-line option row whose click handling and trailing subtitle depend on the state.
 * Clickable and Loading rows react to taps on the whole row, Empty rows do not, and only Clickable
 * with non-blank text shows a subtitle.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun renderOptionRow(
    title: String,
    state: UiState,
    modifier: Modifier = Modifier
) {
    val colorScheme = LocalColorScheme.current
    // Loading rows stay clickable; only Empty gets no click handler.
    val clickModifier = when (state) {
        is UiState.Clickable -> Modifier.clickable(onClick = { state.onClick() })
        is UiState.Loading -> Modifier.clickable(onClick = { state.onClick() })
        UiState.Empty -> Modifier
    }
    // Loading gives null and Empty gives an empty string; the blank check below drops both, so
    // neither draws a subtitle.
    val subtitle = when (state) {
        is UiState.Clickable -> state.text
        is UiState.Loading -> null
        UiState.Empty -> ""
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .background(colorScheme.surface)
            .then(clickModifier)
            .padding(horizontal = 10.dp, vertical = 6.dp)
    ) {
        // Weighted children are measured after the rest, so the subtitle keeps its width and a
        // long title is cut with an ellipsis.
        Box(
            contentAlignment = Alignment.CenterStart,
            modifier = Modifier.fillMaxWidth().weight(1f)
        ) {
            // In the Clickable case the title carries its own tap handler calling onClick, besides
            // the row-level clickable.
            ThemedText(
                text = title,
                style = TextStyles.captionSmall,
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (state is UiState.Clickable) Modifier.onTap({ state.onClick() }, true) else Modifier)
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        if (!subtitle.isNullOrBlank()) {
            ThemedText(
                text = subtitle,
                style = TextStyles.overlineSmall,
                modifier = Modifier.padding(start = 10.dp, end = 6.dp)
            )
        }
    }
}

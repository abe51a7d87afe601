/*
 * Draws a list section's header row with fixed padding. The title fills the remaining width, and
 * only for a dialog state does an action text in the primary colour sit at the row's end.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A list section's header: its title, and with a [UiState.Dialog] the action's text at the end
 * (a tap confirms, a long press dismisses).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun renderOption(text: String, bottomSheetState: UiState) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width the action text does not take, which keeps the
        // action against the end edge.
        Text(text, Modifier.weight(1f), color = LocalColorScheme.current.onBackground, style = LocalTextStyles.current.bodySmall)
        // Any other UiState draws the title alone; the smart cast lets this branch read the
        // dialog's message and its two handlers.
        if (bottomSheetState is UiState.Dialog) {
            Text(
                bottomSheetState.message,
                Modifier.combinedClickable(onLongClick = bottomSheetState.onDismiss, onClick = bottomSheetState.onConfirm),
                color = LocalColorScheme.current.primary,
                style = LocalTextStyles.current.captionLarge,
            )
        }
    }
}

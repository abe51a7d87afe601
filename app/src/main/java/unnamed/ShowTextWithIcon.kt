package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

/**
 * A lineup player's match rating and shirt number at the end of their row, as StatusContentKt's EventItem calls it
 * (ig9.kt's showTextWithIcon, one icon and a text, is another version).
 */
@Composable
fun showTextWithIcon(shirtNumber: Int?, score: ImmutableList<String>) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        score.forEach { TextCompose(it, AppTheme.typography.label, color = AppTheme.colors.accent) }
        shirtNumber?.let { TextCompose(it.toString(), AppTheme.typography.label, color = AppTheme.colors.secondaryText) }
    }
}

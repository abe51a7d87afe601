package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A lineup's player row as StatusContentKt's EventItem calls it (the held MatchListItem.kt is another version, on a
 * MatchListEntry): the player's image, name and [content] at the end; a highlighted row on the secondary background.
 */
@Composable
fun MatchListItem(
    matchItem: LineupMatchItem,
    isHighlighted: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit = {},
) {
    val backgroundColor = if (isHighlighted) AppTheme.colors.secondaryBackground else AppTheme.colors.background
    Row(
        modifier = modifier.background(backgroundColor).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val imageModifier = Modifier.size(44.dp)
        NetworkImage(imageModifier, matchItem.image.value.ifEmpty { null }, ImageSize.Big) {
            Spacer(imageModifier.background(AppTheme.colors.surfaceVariant, CircleShape))
        }
        Spacer(Modifier.width(16.dp))
        TextCompose(
            matchItem.textPrimary,
            AppTheme.typography.bodyMedium,
            modifier = Modifier.weight(1f, true),
            color = AppTheme.colors.primaryText,
            maxLines = 1,
        )
        content()
    }
}

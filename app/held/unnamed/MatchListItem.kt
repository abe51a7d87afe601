/*
 * Draws one list row: an image, a position column only for Numbered entries, a title that fills
 * the remaining width and is ellipsized, then the trailing content. Only Numbered entries are
 * clickable, and Header entries never show the trailing content. The background comes from
 * LocalListColors, using the compact or regular color depending on isCompact.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp

@Composable
fun MatchListItem(
    item: MatchListEntry,
    isCompact: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit = {}
) {
    val clickModifier = if (item is MatchListEntry.Numbered) {
        Modifier.clickable { item.onClick() }
    } else {
        Modifier
    }
    val backgroundColor = if (isCompact) {
        LocalListColors.current.compactBackground
    } else {
        LocalListColors.current.regularBackground
    }
    // The caller's modifier is applied first, then background, click and padding, so the
    // background and the click area both cover the padded space.
    Row(
        modifier = modifier.then(
            Modifier
                .background(backgroundColor)
                .then(clickModifier)
                .then(
                    Modifier.padding(
                        horizontal = AppTheme.dimensions.horizontalPadding,
                        vertical = 8.dp,
                    )
                )
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        EntityImage(item.image, 44)
        Spacer(Modifier.width(16.dp))
        if (item is MatchListEntry.Numbered) {
            val style = AppTheme.typography.caption
            Box {
                // Invisible text that keeps the box as wide as two digits.
                StyledText(
                    "99",
                    style,
                    modifier = Modifier.alpha(0f).clearAndSetSemantics {},
                )
                // A null position shows an em dash. A position wider than two digits widens the
                // box past the hidden "99", and the title shifts to match.
                StyledText(
                    item.position?.toString() ?: "\u2014",
                    style,
                    color = AppTheme.colors.primaryText,
                )
            }
            Spacer(Modifier.width(8.dp))
        }
        // weight(1f, true) makes the title take all the space left in the row, which pushes the
        // trailing content to the end.
        TitleText(
            item.name,
            AppTheme.typography.body,
            modifier = Modifier.weight(1f, true),
            color = AppTheme.colors.primaryText,
            ellipsize = true,
        )
        if (item !is MatchListEntry.Header) {
            content()
        }
    }

}

/*
 * Draws an article's footer as a padded column with the author's name in large caption style. A
 * smaller secondary line for the editorial team is added only when that text is present.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** An article's foot: its author and the author's team. */
object ArticleFooters {
    fun footer(allExpanded: Boolean, meta: Article2, footer: AuthorFragment, analytics: AnalyticsTracker, composer: Composer, changed: Int) =
        composer.content(2_041_661_338) {
            val styles = LocalTextStyles.current
            val colors = LocalColorScheme.current
            Column(Modifier.padding(horizontal = Spacing.screenHorizontal, vertical = 16.dp)) {
                Text(footer.name, style = styles.captionLarge, color = colors.textColor)
                // An empty editorialTeam string means no second line.
                if (footer.editorialTeam.isNotEmpty()) Text(footer.editorialTeam, style = styles.captionSmall, color = colors.secondaryText)
            }
        }
}

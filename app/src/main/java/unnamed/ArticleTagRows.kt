/*
 * Shows an article's tags as one horizontally scrolling row of caption texts, 8 dp apart. Style
 * and colour come from the current text styles and colour scheme. An empty list emits nothing.
 */
package unnamed

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** An article's tags in one row. */
object ArticleTagRows {
    fun tagRow(tags: List<ExtraFields>, modifier: Modifier, onTagClick: Any?, composer: Composer, changed: Int, default: Int) =
        composer.content(1_877_307_553) {
            // Returning before the Row means an article without tags gets no empty padded strip.
            if (tags.isEmpty()) return@content
            val styles = LocalTextStyles.current
            val colors = LocalColorScheme.current
            Row(
                modifier.horizontalScroll(rememberScrollState()).padding(horizontal = Spacing.screenHorizontal, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A tag shows its display text when that is non-null, and its name otherwise.
                tags.forEach { Text(it.display ?: it.name, style = styles.captionLarge, color = colors.secondaryText) }
            }
        }
}

/*
 * Draws a live article's byline as a column of small captions in the secondary text colour, with
 * styles and colours taken from the current composition locals.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.ui.Modifier

/** An article's byline: its author and when the live article was last updated. */
object ArticleBylines {
    fun byline(article: ArticleContent.LiveArticle, modifier: Modifier, composer: Composer, changed: Int, default: Int) =
        composer.content(-563_718_034) {
            val styles = LocalTextStyles.current
            val colors = LocalColorScheme.current
            Column(modifier) {
                // The author row is drawn only when the article has an author; the update time row
                // is always drawn.
                article.author?.let { Text(it.name, style = styles.captionSmall, color = colors.secondaryText) }
                Text(article.lastUpdateTime, style = styles.captionSmall, color = colors.secondaryText)
            }
        }
}

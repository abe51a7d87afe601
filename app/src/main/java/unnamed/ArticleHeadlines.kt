/*
 * Draws a live article's header: an optional category in the primary colour above the large title.
 * Both sit in a column padded at the sides to the screen margin and 16dp from the top.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** An article's head: its category over its headline. */
object ArticleHeadlines {
    fun headline(
        article: ArticleContent.LiveArticle,
        allExpanded: Boolean,
        isVisible: Boolean,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composer.content(-1_020_873_361) {
        val styles = LocalTextStyles.current
        val colors = LocalColorScheme.current
        // A null modifier falls back to the bare Modifier. Side padding is applied before top
        // padding.
        Column((modifier ?: Modifier).padding(horizontal = Spacing.screenHorizontal).padding(top = 16.dp)) {
            // An empty category is skipped, and the title keeps its own 8dp top padding either
            // way.
            if (article.category.isNotEmpty()) Text(article.category, style = styles.captionLarge, color = colors.primary)
            Text(article.title, style = styles.titleLarge, color = colors.textColor, modifier = Modifier.padding(top = 8.dp))
        }
    }
}

/*
 * Draws an article's intro as small body text, 12dp below what precedes it.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** An article's intro (its teaser). */
object ArticleIntros {
    fun intro(intro: String?, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        composer.content(905_433_622) {
            // A null or empty intro draws nothing at all, padding included.
            if (intro.isNullOrEmpty()) return@content
            Text(
                intro,
                style = LocalTextStyles.current.bodySmall,
                color = LocalColorScheme.current.textColor,
                modifier = (modifier ?: Modifier).padding(top = 12.dp),
            )
        }
}

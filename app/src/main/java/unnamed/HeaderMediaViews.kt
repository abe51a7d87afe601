/*
 * Draws a tracked block's article media in a Box, or nothing when the block's content is not an
 * ArticleMediaFragment.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier

/** Draws an article's header media as the article page draws media. */
object HeaderMediaViews {
    fun headerMedia(block: TrackedBlock, modifier: Modifier, a: Any?, b: Any?, composer: Composer, changed: Int, default: Int) =
        composer.content(-402_616_930) {
            val media = block.content as? ArticleMediaFragment ?: return@content
            // The origin must be BlockOrigin.Article; any other origin makes this cast throw.
            Box(modifier) { ArticleMediaView(media.toMediaContent(), DefaultConfigHolder.defaultConfig.current.onLinkClick, ContentId((block.origin as BlockOrigin.Article).id)) }
        }
}

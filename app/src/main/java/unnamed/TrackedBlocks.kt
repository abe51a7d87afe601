/*
 * Renders a tracked block's body in a keyed composer group, padding it and drawing each article
 * element with the configured link handler.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

/** Draws a body part of a tracked block: its headings, paragraphs, images and embeds. */
object TrackedBlocks {
    fun block(block: TrackedBlock, padding: PaddingValues, composer: Composer, changed: Int, default: Int) =
        composer.content(1_733_051_020) {
            // Only SlideContent.Slide content is drawn; any other content leaves the group empty.
            val part = block.content as? SlideContent.Slide ?: return@content
            val onLinkClick = DefaultConfigHolder.defaultConfig.current.onLinkClick
            // The caller's padding is applied before the screen's horizontal spacing, so the two
            // add up.
            Column(Modifier.padding(padding).padding(horizontal = Spacing.screenHorizontal)) {
                articleElements(part.body).forEach { ArticleElementView(it, onLinkClick) }
            }
        }
}

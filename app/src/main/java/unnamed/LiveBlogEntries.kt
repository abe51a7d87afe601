/*
 * Draws a live blog's posts as a column and keeps each post's folded state in a shared map. Posts
 * are keyed by list index, so the map's entries refer to positions, not post ids.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

/**
 * A live blog's posts as served: each its time, headline and summary; a tap on a post folds or
 * unfolds its details and image ([expanded] by index, unfolded unless set to false).
 */
object LiveBlogEntries {
    /**
     * Only entries and expanded shape the output here; styling comes from composition locals.
     */
    fun entries(
        entries: ImmutableList<ArticleLiveBlogItem>,
        meta: Article2,
        scrollState: ArticleScrollState,
        allExpanded: Boolean,
        expanded: SnapshotStateMap<Int, Boolean>,
        isVisible: Boolean,
        liveBlogId: String,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composer.content(-148_380_163) {
        // Text styles, colors and the link handler are read once, outside the loop, and shared by
        // every post.
        val styles = LocalTextStyles.current
        val colors = LocalColorScheme.current
        val onLinkClick = DefaultConfigHolder.defaultConfig.current.onLinkClick
        Column(modifier.padding(horizontal = Spacing.screenHorizontal)) {
            entries.forEachIndexed { index, entry ->
                val open = expanded[index] != false
                // The tap stores the opposite of the value read during this composition, so
                // writing to the map triggers a recomposition with the new fold state.
                Column(Modifier.padding(top = 16.dp).clickable { expanded[index] = !open }) {
                    // The time is shown unconditionally, while the headline and summary are
                    // skipped when null or empty.
                    Text(entry.lastModified, style = styles.captionSmall, color = colors.secondaryText)
                    entry.headline?.let { Text(it, style = styles.titleSmall, color = colors.textColor) }
                    if (entry.summary.isNotEmpty()) Text(entry.summary, style = styles.bodyMedium, color = colors.textColor)
                    if (open) {
                        // The image is drawn only when its url is non-empty, even for an open
                        // post.
                        if (entry.image.url.isNotEmpty()) ArticleElementView(ArticleElement.Image(entry.image.url, entry.image.copyright))
                        // The details text is split into article elements, each drawn with the
                        // shared link handler.
                        articleElements(entry.details).forEach { ArticleElementView(it, onLinkClick) }
                    }
                }
            }
        }
    }
}

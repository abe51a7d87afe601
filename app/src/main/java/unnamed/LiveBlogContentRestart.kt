/*
 * Captures every argument of one LiveBlogContent call, so the composer can invoke this object to
 * run that call again with the same inputs.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Recomposes [LiveBlogContent] with the arguments it was called with. */
class LiveBlogContentRestart(
    private val article: ArticleContent.LiveArticle,
    private val allExpanded: Boolean,
    private val expanded: SnapshotStateMap<Int, Boolean>,
    private val isVisible: Boolean,
    private val scrollState: ArticleScrollState,
    private val fragmentManager: FragmentManager?,
    private val fragmentProvider: suspend (String) -> Fragment?,
    private val nextIndexProvider: () -> Int?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The composer's own Int is ignored; the stored changed flags are used instead, with their
     * lowest bit forced on before ComposeUtils.updateChangedFlags adjusts them.
     */
    override fun invoke(composer: Composer, ignored: Int) = LiveBlogContent(
        article, allExpanded, expanded, isVisible, scrollState, fragmentManager, fragmentProvider, nextIndexProvider,
        composer, ComposeUtils.updateChangedFlags(changed or 1),
    )
}

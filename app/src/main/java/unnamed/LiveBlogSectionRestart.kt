/*
 * Captures one LiveBlogSection call's arguments, so the composer can invoke this object to run
 * that call again unchanged.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Recomposes [LiveBlogSection] with the arguments it was called with. */
class LiveBlogSectionRestart(
    private val article: ArticleContent.LiveArticle,
    private val isAdEnabled: Boolean,
    private val fragmentManager: FragmentManager?,
    private val fragmentProvider: suspend (String) -> Fragment?,
    private val nextIndexProvider: () -> Int?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The stored changed flags replace the composer's own Int, with the lowest bit set before
     * updateChangedFlags is applied.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        LiveBlogSection(article, isAdEnabled, fragmentManager, fragmentProvider, nextIndexProvider, composer, ComposeUtils.updateChangedFlags(changed or 1))
}

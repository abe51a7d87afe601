/*
 * Runs once, just before the mentions list next draws, and passes the mentions count to
 * setMentionsVisibility.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class MentionsPreDrawListener(
    private val rvMentions: RecyclerView,
    private val context: CommentCreationFragment2,
    private val mentions: List<Mention>,
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        context.binding.f.g0(0)
        setMentionsVisibility(context.binding.f, mentions.size, ViewportCollapseAction.instance)
        // Unregistering keeps this from running every frame; returning true lets the draw proceed.
        rvMentions.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}

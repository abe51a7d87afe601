/*
 * Holds the views of one comment's footer row: reply, like and dislike buttons with their counts,
 * the share block and dividers. The views are handed in already found, so this class neither
 * inflates nor looks anything up, and callers reach them as plain Java fields.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import landaZo.core.view.rankview.VoteButton

/** View binding of res/layout/landazo_core_item_comment_footer.xml, a comment's actions; CommentItemBinding finds its views. */
class FooterInfoBinding(
    private val rootView: LinearLayout,
    @JvmField val landazoCoreButtonReply: TextView,
    @JvmField val landazoCoreCbDislike: VoteButton,
    @JvmField val landazoCoreCbLike: VoteButton,
    @JvmField val landazoCoreDislikesCount: TextView,
    @JvmField val landazoCoreLikesCount: TextView,
    @JvmField val landazoCoreReplyDot: ImageView,
    @JvmField val landazoCoreShareDot: ImageView,
    @JvmField val landazoCoreShareIcon: ImageView,
    @JvmField val landazoCoreShareLayout: FrameLayout,
    @JvmField val landazoCoreShareText: TextView,
    @JvmField val landazoCoreVotesEndStyleDivider: View,
    @JvmField val landazoCoreVotesLayout: LinearLayout,
) : ViewBinding {
    /**
     * Returns the LinearLayout given to the constructor as the row's root.
     */
    override fun getRoot(): LinearLayout = rootView
}

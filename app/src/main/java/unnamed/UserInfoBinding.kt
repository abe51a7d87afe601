/*
 * Holds the views of one comment's author row as fields, so callers reach them without looking
 * each up again; the constructor takes every view already found, and the avatar arrives as its own
 * nested binding object.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import landaZo.core.view.subscriberbadge.OWUserSubscriberBadge

/** View binding of res/layout/landazo_core_item_comment_user.xml, a comment's author line; CommentItemBinding finds its views. */
class UserInfoBinding(
    private val rootView: ConstraintLayout,
    @JvmField val avatar: AvatarBinding2,
    @JvmField val landazoCoreCreatedTime: TextView,
    @JvmField val landazoCoreMoreComments: ImageView,
    @JvmField val landazoCoreName: TextView,
    @JvmField val landazoCoreReply: TextView,
    @JvmField val landazoCoreReplyDot: ImageView,
    @JvmField val landazoCoreTag: TextView,
    @JvmField val landazoCoreTagCard: MaterialCardView,
    @JvmField val landazoCoreUserSubscriberBadge: OWUserSubscriberBadge,
) : ViewBinding {
    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the row's real
     * layout type without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}

/*
 * Holds the floating comment-creation layout's views: inflate builds the layout, and bind casts
 * its root to FrameLayout and finds each child by id, wrapping the avatar include in its own
 * AvatarViewBinding. The top user-action group, error view, mentions list, text field, progress
 * bar, post button and bottom toolbar all come from this one pass.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import landaZo.core.view.CommentCreationErrorView

/** View binding of res/layout/landazo_core_comment_creation_floating.xml; CommentCreationFragment2. */
class LandazoCoreCommentCreationFloatingBinding(
    @JvmField val rootLayout: FrameLayout,
    @JvmField val landazoCoreTopUserActionInfoGroup: LinearLayout,
    @JvmField val landazoCoreCommentUserActionIv: ImageView,
    @JvmField val landazoCoreCommentUserActionTextPlaceholder: TextView,
    @JvmField val landazoCoreCommentUserActionInfoClose: ImageView,
    @JvmField val errorView: CommentCreationErrorView,
    @JvmField val mentionsRecyclerView: RecyclerView,
    @JvmField val avatar: AvatarViewBinding,
    @JvmField val landazoCoreEtCommentText: EditText,
    @JvmField val progressBar: ProgressBar,
    @JvmField val landazoCoreIvBtnPost: ImageView,
    @JvmField val bottomToolbarView: LinearLayout,
) : ViewBinding {
    /**
     * The root is also exposed as rootLayout, a public field.
     */
    override fun getRoot(): FrameLayout = rootLayout

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): LandazoCoreCommentCreationFloatingBinding {
            val root = inflater.inflate(R.layout.landazo_core_comment_creation_floating, parent, false)
            // The inflater was told not to attach, so this is the only way the view joins parent;
            // a null parent skips it.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): LandazoCoreCommentCreationFloatingBinding {
            // requireBindingView's type argument is inferred from each constructor parameter, so
            // argument order alone decides the type each id is fetched as; moving the three
            // ImageView ids among themselves, or the two LinearLayout ids, would compile yet bind
            // the wrong views.
            return LandazoCoreCommentCreationFloatingBinding(
                view as FrameLayout,
                requireBindingView(view, R.id.landazo_core_top_user_action_info_group),
                requireBindingView(view, R.id.landazo_core_comment_user_action_iv),
                requireBindingView(view, R.id.landazo_core_comment_user_action_text_placeholder),
                requireBindingView(view, R.id.landazo_core_comment_user_action_info_close),
                requireBindingView(view, R.id.errorView),
                requireBindingView(view, R.id.mentionsRecyclerView),
                AvatarViewBinding.bind(requireBindingView(view, R.id.avatar)),
                requireBindingView(view, R.id.landazo_core_et_comment_text),
                requireBindingView(view, R.id.progressBar),
                requireBindingView(view, R.id.landazo_core_iv_btn_post),
                requireBindingView(view, R.id.bottom_toolbar_view),
            )
        }
    }
}

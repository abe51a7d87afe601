/*
 * Holds the views of one post item: inflate builds the layout and bind casts its root to
 * ConstraintLayout, then looks up eight children by id: two separators, the article's description
 * and image, the comment, the time, the title and the user image.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import landaZo.core.view.ResizableTextView

/** View binding of res/layout/landazo_core_item_post.xml; PostsAdapter: one of the user's posts on the profile. */
class ItemPostBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val separator: View,
    @JvmField val separatorEnd: View,
    @JvmField val landazoCoreArticleDescription: TextView,
    @JvmField val landazoCoreArticleImage: ImageView,
    @JvmField val landazoCoreComment: ResizableTextView,
    @JvmField val landazoCoreTime: TextView,
    @JvmField val landazoCoreTitle: TextView,
    @JvmField val landazoCoreUserImage: ImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ItemPostBinding {
            val root = inflater.inflate(R.layout.landazo_core_item_post, parent, false)
            // The inflater never attaches because attachToRoot is false; this line attaches only
            // when asked and parent isn't null.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ItemPostBinding {
            // Order matters: several arguments share a type (two Views, three TextViews, two
            // ImageViews), so a swap compiles but binds the wrong view.
            return ItemPostBinding(
                view as ConstraintLayout,
                requireBindingView<View>(view, R.id.separator),
                requireBindingView<View>(view, R.id.separator_end),
                requireBindingView<TextView>(view, R.id.landazo_core_article_description),
                requireBindingView<ImageView>(view, R.id.landazo_core_article_image),
                requireBindingView<ResizableTextView>(view, R.id.landazo_core_comment),
                requireBindingView<TextView>(view, R.id.landazo_core_time),
                requireBindingView<TextView>(view, R.id.landazo_core_title),
                requireBindingView<ImageView>(view, R.id.landazo_core_user_image),
            )
        }
    }
}

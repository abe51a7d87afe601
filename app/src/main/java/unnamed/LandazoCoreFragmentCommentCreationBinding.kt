/*
 * Wraps the inflated comment-creation layout so callers reach each child view through a typed
 * field instead of looking it up. inflate builds the view tree and passes it to bind, which looks
 * up every field from the root by id. Included sub-layouts are wrapped by their own binding
 * classes' bind methods. The fields are set once at construction, so if the view tree is replaced
 * the binding must be built again.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import landaZo.core.view.CommentLabelsContainer

/** View binding of res/layout/landazo_core_fragment_comment_creation.xml; CommentCreationFragment: header, article, reply preview, nickname, text, image, labels, mentions, bottom bar. */
class LandazoCoreFragmentCommentCreationBinding(
    private val rootView: LinearLayout,
    @JvmField val headerLightStyle: HeaderLightBinding,
    @JvmField val btnClose: ImageView,
    @JvmField val landazoCoreBtnPost: Button,
    @JvmField val articlePreview: ArticlePreviewBinding,
    @JvmField val subheader: SubheaderBinding,
    @JvmField val replyPreview: TextView,
    @JvmField val nicknameInput: NicknameInputBinding,
    @JvmField val commentInput: CommentInputBinding,
    @JvmField val landazoCoreIvContentImage: ImageContentBinding,
    @JvmField val landazoCoreIvRemoveMediaContent: ImageView,
    @JvmField val landazoCoreImageProgressBar: ProgressBar,
    @JvmField val landazoCoreCommentLabels: CommentLabelsContainer,
    @JvmField val mentionsListWrapper: FrameLayout,
    @JvmField val mentionsRecyclerView: RecyclerView,
    @JvmField val mentionsShadow: View,
    @JvmField val landazoCoreBottomSeparator: View,
    @JvmField val landazoCoreBottomViewsLl: LinearLayout,
    @JvmField val btnCamera: ImageView,
    @JvmField val btnGif: ImageView,
    @JvmField val landazoCoreCounter: TextView,
    @JvmField val landazoCoreFlProgress: FrameLayout,
) : ViewBinding {
    /**
     * The return type is narrowed to LinearLayout, so callers can use linear-layout members on the
     * root without a cast.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): LandazoCoreFragmentCommentCreationBinding {
            // The attach flag passed here is always false, so parent only supplies layout params;
            // attaching, if asked for, happens on the next line.
            val root = inflater.inflate(R.layout.landazo_core_fragment_comment_creation, parent, false)
            // This only attaches when the flag is true and parent is non-null; the root is added
            // as the parent's last child. With a null parent the flag has no effect.
            if (attachToParent) parent?.addView(root)
            // Inflating and binding share the same lookup path, so a view inflated elsewhere can
            // be wrapped with bind directly.
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): LandazoCoreFragmentCommentCreationBinding {
            // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
            // Arguments are positional, so their order must match the constructor's parameters;
            // for example, the post button's argument must stay fourth.
            return LandazoCoreFragmentCommentCreationBinding(
                view as LinearLayout,
                HeaderLightBinding.bind(requireBindingView(view, R.id.headerLightStyle)),
                requireBindingView<ImageView>(view, R.id.btnClose),
                requireBindingView<Button>(view, R.id.landazo_core_btn_post),
                ArticlePreviewBinding.bind(requireBindingView(view, R.id.articlePreview)),
                SubheaderBinding.bind(requireBindingView(view, R.id.subheader)),
                requireBindingView<TextView>(view, R.id.replyPreview),
                NicknameInputBinding.bind(requireBindingView(view, R.id.nicknameInput)),
                CommentInputBinding.bind(requireBindingView(view, R.id.commentInput)),
                ImageContentBinding.bind(requireBindingView(view, R.id.landazo_core_iv_content_image)),
                requireBindingView<ImageView>(view, R.id.landazo_core_iv_remove_media_content),
                requireBindingView<ProgressBar>(view, R.id.landazo_core_image_progress_bar),
                requireBindingView<CommentLabelsContainer>(view, R.id.landazo_core_comment_labels),
                requireBindingView<FrameLayout>(view, R.id.mentionsListWrapper),
                requireBindingView<RecyclerView>(view, R.id.mentionsRecyclerView),
                requireBindingView<View>(view, R.id.mentionsShadow),
                requireBindingView<View>(view, R.id.landazo_core_bottom_separator),
                requireBindingView<LinearLayout>(view, R.id.landazo_core_bottom_views_ll),
                requireBindingView<ImageView>(view, R.id.btn_camera),
                requireBindingView<ImageView>(view, R.id.btn_gif),
                requireBindingView<TextView>(view, R.id.landazo_core_counter),
                requireBindingView<FrameLayout>(view, R.id.landazo_core_fl_progress),
            )
        }
    }
}

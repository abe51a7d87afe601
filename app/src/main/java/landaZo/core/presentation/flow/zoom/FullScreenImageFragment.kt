package landaZo.core.presentation.flow.zoom

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import kotlinx.parcelize.Parcelize
import landaZo.common.options.ConversationOptions
import landaZo.core.R
import unnamed.ConversationNavigationArgs

/**
 * The comment image of FullScreenImageActivity, fitted to the screen: loaded by its image id from the
 * comments image host (the setting [IMAGES_URL_PROPERTY] points it elsewhere), with the image-content
 * placeholder while loading and on failure.
 */
internal class FullScreenImageFragment : Fragment() {

    @Parcelize
    internal data class FullScreenImageFragmentParams(
        override val postId: String,
        override val conversationOptions: ConversationOptions,
        val imageId: String,
    ) : Parcelable, ConversationNavigationArgs

    var imageView: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val params = BundleCompat.getParcelable(requireArguments(), EXTRA_ARGS, FullScreenImageFragmentParams::class.java)
            ?: throw IllegalArgumentException("No arguments provided")
        val context = requireContext()
        val image = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            adjustViewBounds = true
        }
        imageView = image
        val placeholder = ContextCompat.getDrawable(context, R.drawable.landazo_core_ic_image_content_placeholder)
        Glide.with(this)
            .load(imageUrl(params.imageId))
            .placeholder(placeholder)
            .error(placeholder)
            .into(image)
        return FrameLayout(context).apply {
            addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        imageView = null
    }

    companion object {
        const val EXTRA_ARGS = "extra_args"

        /** The fragment with its params under [EXTRA_ARGS] (the SDK fragments' argument key). */
        fun newInstance(params: FullScreenImageFragmentParams): FullScreenImageFragment =
            FullScreenImageFragment().apply { arguments = Bundle().apply { putParcelable(EXTRA_ARGS, params) } }

        /** Points the comment images' host elsewhere, e.g. `-Dnornera.comments.images.url=http://127.0.0.1:8787/`. */
        const val IMAGES_URL_PROPERTY = "nornera.comments.images.url"

        /** The comment images' host, which also takes their uploads (CloudinaryUploader). */
        fun imagesUrl(): String = System.getProperty(IMAGES_URL_PROPERTY) ?: "http://images.invalid/"

        fun imageUrl(imageId: String): String = imagesUrl() + "image/upload/$imageId"
    }
}

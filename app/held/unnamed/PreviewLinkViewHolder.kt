/*
 * Binds a comment's link preview after the base binding: the first PREVIEW_LINK content supplies
 * the image, title, domain and click handler, and a comment without one returns early, leaving
 * these views untouched. The coroutine scope comes from the delegate when it is a ScopeProvider,
 * otherwise from a lazily built fallback.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import landaZo.core.R
import landaZo.core.domain.appenum.ContentType

class PreviewLinkViewHolder(
    delegate: PreviewLinkDelegate,
) : CommentViewHolderWrapper(delegate),
    ScopeProvider {

    val model: CommentViewHolder = delegate

    /**
     * Built by FallbackScopeFactory on the first read of scope and reused afterwards.
     */
    val fallbackConfig = lazy(FallbackScopeFactory(this))

    val binding: PreviewLinkBinding = delegate.getCommentLabel()
    val previewImage: ImageView = binding.landazoCorePreviewLinkImage
    val previewTitle: TextView = binding.landazoCorePreviewLinkText
    val domainName: TextView = binding.landazoCoreDomainName

    override fun bindComment(args: CommentViewHolder.BindArguments) {
        super.bindComment(args)
        val comment = args.commentVM.commentState.comment
        val content = comment.content.find { it.type == ContentType.PREVIEW_LINK } ?: return
        // The image id has each # replaced by avatars/ before joining the fixed upload prefix.
        val imageUrl = "https://images.spot.im/image/upload/f_png/" +
            content.imageId?.replace("#", "avatars/")
        with(context) {
            // Glide applies the crop then the shape transform; the placeholder drawable also shows
            // on load failure.
            Glide.with(this)
                .load(imageUrl)
                .transform(CropTransform(), ShapeTransform())
                .placeholder(ContextCompat.getDrawable(this, R.drawable.landazo_core_ic_image_content_placeholder))
                .error(ContextCompat.getDrawable(this, R.drawable.landazo_core_ic_image_content_placeholder))
                .into(previewImage)
            previewTitle.text = content.title
            domainName.text = content.domain
            binding.root.setOnClickListener(PreviewLinkClickListener(this@PreviewLinkViewHolder, comment, content))
        }
    }

    override val scope: CoroutineScopeHolder
        get() = (model as? ScopeProvider)?.scope ?:
        fallbackConfig.value
}

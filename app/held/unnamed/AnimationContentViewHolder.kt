/*
 * Decorates an image comment holder: the wrapped holder binds the comment first, then the first
 * ANIMATION content item, if any, is loaded as an animated GIF into the holder's image view
 * through Glide. The holder also exposes a coroutine scope, taken from the wrapped holder when it
 * provides one and otherwise from a lazily built fallback.
 */
package unnamed

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import landaZo.core.R
import landaZo.core.domain.appenum.ContentType

class AnimationContentViewHolder(delegate: ImageCommentViewHolder) :
    CommentViewHolderWrapper(delegate), ScopeProvider {

    private val delegate: CommentViewHolder = delegate
    /**
     * Created only on first access, so a holder whose delegate supplies a scope never builds it.
     */
    private val fallbackScope: Lazy<ViewHolderScope> = lazy(FallbackScopeInitializer(this))
    private val imageView: ImageView = delegate.binding.imageView

    /**
     * super runs first so the wrapped holder's binding is complete before the image is replaced; a
     * comment with no animation item leaves the image view as super left it.
     */
    override fun bindComment(bindArguments: CommentViewHolder.BindArguments) {
        super.bindComment(bindArguments)
        val animationContent = bindArguments.commentVM.getCommentData().comment.content.firstOrNull {
            it.type == ContentType.ANIMATION
        }
        animationContent?.let {
            val animationUrl = it.originalUrl
            // The placeholder and the error image are the same drawable, and the decoded size is
            // limited to screenWidthPixels by the image view's maxHeight.
            Glide.with(context).asGif()
                .load(animationUrl)
                .transform(ContentImageTransformation())
                .placeholder(ContextCompat.getDrawable(context, R.drawable.landazo_core_ic_image_content_placeholder))
                .error(ContextCompat.getDrawable(context, R.drawable.landazo_core_ic_image_content_placeholder))
                .override(
                    screenWidthPixels.value,
                    imageView.maxHeight
                )
                .into(imageView)
        }
    }

    // Prefer the wrapped holder's scope, if it provides one.
    override val scope: ViewHolderScope
        get() {
            return ((delegate as? ScopeProvider)?.scope ?: fallbackScope.value)
        }

}

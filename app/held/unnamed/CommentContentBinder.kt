/*
 * Fills the comment creation screen from an existing comment's content list. It works as a
 * function: calling it with the contents shows a preview for the first image item and hands the
 * first animation's preview URL to the fragment. It then seeds the input text from the contents
 * and passes that text to the view model's navigator, so both see the same span state.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.model.Content

class CommentContentBinder(
    private val commentCreationFragment: CommentCreationFragment
) : (List<Content>) -> Unit {
    override fun invoke(contents: List<Content>) {
        // Casts the fragment's binding to CommentCreationBinding. Any other binding type would
        // throw ClassCastException.
        with(
            commentCreationFragment.binding as CommentCreationBinding
            ) {
                // Only the first IMAGE item is shown and later images are ignored. With no image,
                // the preview views keep their current visibility.
                val imageContent = contents.firstOrNull { it.type == ContentType.IMAGE }
                if (imageContent != null) {
                    commentCreatedImagePreviewIncluded.imagePreviewParent.visibility =
                        View.VISIBLE
                    commentCreatedImageRemove.visibility = View.VISIBLE
                    val context = commentCreatedImagePreviewIncluded.imagePreviewParent.context
                    val imagePreview = commentCreatedImagePreviewIncluded.imagePreview
                    // Local helper that loads the image through Glide, using the same placeholder
                    // drawable while loading and on error.
                    fun Context.loadContentImage(
                        imageId: String,
                        imageView: ImageView,
                        width: Number?,
                        height: Number?
                    ) {
                        // Nothing loads unless both dimensions are known. The image is then sized
                        // to its original dimensions, e.g. 800.0 and 600.0 become 800 by 600 via
                        // toInt.
                        if (width != null && height != null) {
                            Glide.with(this)
                                .load("https://images.spot.im/image/upload/$imageId")
                                .placeholder(
                                    ContextCompat.getDrawable(
                                        this,
                                        landaZo.core.R.drawable.landazo_core_ic_image_content_placeholder
                                    )
                                )
                                .error(
                                    ContextCompat.getDrawable(
                                        this,
                                        landaZo.core.R.drawable.landazo_core_ic_image_content_placeholder
                                    )
                                )
                                .override(width.toInt(), height.toInt())
                                .into(imageView)
                        }
                    }
                    // The preview views are made visible before this call, so they stay visible
                    // even when a missing size means nothing loads.
                    context.loadContentImage(
                        imageId = imageContent.imageId ?: "",
                        imageView = imagePreview,
                        width = imageContent.originalWidth,
                        height = imageContent.originalHeight
                    )
                }
                // This check is independent of the image branch, so one call can apply both.
                val animationContent = contents.firstOrNull { it.type == ContentType.ANIMATION }
                if (animationContent != null) {
                    commentCreationFragment.loadImage(animationContent.previewUrl)
                }

                // The text is set before the navigator call, which reads it back with !!, so a
                // null editor text would throw there.
                commentInputIncluded.commentEditText.setInitialTextFromCommentContent(contents)
                (commentCreationFragment.viewModel as Navigable).navigator.onInfoLoaded(
                    CommentInputAction.OnTextSpanChanged(commentInputIncluded.commentEditText.text!!)
                )
            }
    }
}

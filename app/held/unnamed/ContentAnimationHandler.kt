/*
 * Applies an existing comment's animation content to the comment editor. For each ANIMATION item,
 * it builds a GiphyMedia from the item's original and downsized URLs and sends it to the view
 * model's navigator as a selected GIF. It then loads the original URL into the fragment.
 */
package unnamed

import landaZo.core.data.remote.model.EditCommentInfo
import landaZo.core.domain.appenum.ContentType

class ContentAnimationHandler(private val fragment: CommentCreationFragment) :
    Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        (data as EditCommentInfo?)?.let { input ->
            input.content.forEach { editCommentContent ->
                if (editCommentContent.type == ContentType.ANIMATION) {
                    val height = editCommentContent.originalHeight
                    val width = editCommentContent.originalWidth
                    // An item missing either dimension is skipped, so no GIF is sent and no image
                    // is loaded for it.
                    if (width != null && height != null) {
                        val giphyImage = WallKreactive(height = height.toInt(),
                            width = width.toInt(),
                            url = editCommentContent.originalUrl)

                        val giphyDownsized = WallKreactive(height = height.toInt(),
                            width = width.toInt(),
                            url = editCommentContent.url)

                        val media = GiphyMedia(
                            giphyImage,
                            giphyDownsized,
                            editCommentContent.title ?: ""
                        )
                        val commentViewModel = (fragment.viewModel as CommentViewModel)
                        commentViewModel.navigator.send(CommentInputAction.OnGifSelected(media))

                        fragment.loadImage(editCommentContent.originalUrl)
                    }
                }
            }
        }
    }
}

package unnamed

import android.view.View

/** Hides the Giphy preview when media is removed, otherwise loads the image. */
class MediaUpdateHandler(
    private val viewHolder: CommentCreationFragment,
) : (GiphyMedia?) -> Unit {
    override fun invoke(media: GiphyMedia?) {
        // null means the media was removed: both the preview and the close button are hidden, and
        // nothing is loaded.
        if (media == null) {
            (viewHolder.binding as CommentCreationBinding).giphyPreview.root.visibility = View.GONE
            (viewHolder.binding as CommentCreationBinding).giphyCloseButton.visibility = View.GONE
            return
        }

        // Only the original image is loaded; url is null when original is missing.
        val url = media.original?.url
        viewHolder.loadImage(url)
    }
}

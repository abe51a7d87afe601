package unnamed

import android.text.Html

/**
 * Shows the description as HTML in the header and, when replying to a comment, in the reply preview as well.
 */
class ReplyPreviewBinder(val host: CommentCreationFragment) : Function1<String, Unit> {
    override fun invoke(description: String) {
        with(host.binding) {
            header.descriptionText.text = Html.fromHtml(description, 0)
            // Only a reply has a preview; the early return keeps it visible and skips the hide
            // below.
            host.args.replyCommentInfo?.let {
                replyPreview.text = Html.fromHtml(description, 0)
                replyPreview.show()
                return
            }
            replyPreview.hide()
        }
    }
}

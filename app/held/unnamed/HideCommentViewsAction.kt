/*
 * Hides the online-viewer, text and comment-count views (visibility 8, View.GONE) only for
 * button-only CTA styles; other styles change nothing.
 */
package unnamed

internal class HideCommentViewsAction(private val binding: CommentViewsBinding) : (CtaStyle) -> kotlin.Unit {
    override fun invoke(it: CtaStyle) {
        if(it is CtaStyle.CtaButtonOnlyStyle) {
            binding!!.onlineViewingUsers.visibility = 8
            binding.textView.visibility = 8
            binding.commentsCount.visibility = 8
        }
    }
}

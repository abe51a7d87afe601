package unnamed

import android.widget.TextView
import landaZo.core.R
import landaZo.core.domain.appenum.CommentStatus

/**
 * Sets the toolbar title and makes the guidelines link clickable, using the binding that matches
 * the status group.
 */
class CommentClarityStatusCollector(private val fragment: CommentClarityFragment) :
    suspend (CommentStatus) -> Unit {
    override suspend fun invoke(p1: CommentStatus) {
        // Both rejection statuses share one title, and waiting-for-moderation and illegal-channel
        // share the awaiting-review title. Any other status gets an empty title.
        val toolbarMessage = when (p1) {
            CommentStatus.COMMENT_BROADCASTER_REJECTED -> fragment.resourceProvider.getString(R.string.landazo_core_clarity_toolbar_comment_rejected)
            CommentStatus.MODERATOR_REJECTED -> fragment.resourceProvider.getString(R.string.landazo_core_clarity_toolbar_comment_rejected)
            CommentStatus.WAITING_FOR_MODERATION -> fragment.resourceProvider.getString(R.string.landazo_core_clarity_toolbar_comment_awaiting_review)
            CommentStatus.COMMENT_BELONGS_TO_ILLEGAL_CHANNEL -> fragment.resourceProvider.getString(R.string.landazo_core_clarity_toolbar_comment_awaiting_review)
            else -> ""
        }
        fragment.binding.toolbarLayout.titleText.text = toolbarMessage
        fragment.binding.toolbarLayout.titleText.text = toolbarMessage

        val mainViewBinding = fragment.mainViewBinding
        // The binding cast must match the status: rejected statuses expect RejectedClarityBinding
        // and pending ones expect PendingClarityBinding. A mismatch throws ClassCastException.
        val textView: TextView = when (p1) {
            CommentStatus.COMMENT_BROADCASTER_REJECTED,
            CommentStatus.MODERATOR_REJECTED -> (mainViewBinding as RejectedClarityBinding).guidelinesText
            CommentStatus.WAITING_FOR_MODERATION,
            CommentStatus.COMMENT_BELONGS_TO_ILLEGAL_CHANNEL -> (mainViewBinding as PendingClarityBinding).guidelinesText
            else -> throw IllegalArgumentException("Status not supported")
        }

        // The community-guidelines phrase becomes a link that runs CommunityGuidelinesClickAction.
        textView.setClickableLinksWithDefaults(
            arrayOf(
                fragment.resourceProvider.getString(R.string.landazo_core_clarity_community_guidelines) to
                    CommunityGuidelinesClickAction(fragment)
            ),
            true,
            2
        )
    }
}

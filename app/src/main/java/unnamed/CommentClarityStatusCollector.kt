/*
 * Collects comment statuses and updates the clarity screen for each one. It sets the toolbar title
 * from the status, picks the guidelines text view from the status-specific binding, and then makes
 * the community guidelines phrase clickable. Only BLOCKED, REJECT, PENDING and REQUIRE_APPROVAL
 * are fully handled.
 */
package unnamed

import android.widget.TextView
import landaZo.core.R
import landaZo.core.domain.appenum.CommentStatus

class CommentClarityStatusCollector(private val fragment: CommentClarityFragment) :
    suspend (CommentStatus) -> Unit {
    override suspend fun invoke(p1: CommentStatus) {
        // Both rejection statuses share one title, and the two pending statuses share the
        // awaiting-review title. Any other status gets an empty title.
        val toolbarMessage = when (p1) {
            CommentStatus.BLOCKED -> fragment.resourceProvider.getString(R.string.landazo_core_clarity_toolbar_comment_rejected)
            CommentStatus.REJECT -> fragment.resourceProvider.getString(R.string.landazo_core_clarity_toolbar_comment_rejected)
            CommentStatus.PENDING -> fragment.resourceProvider.getString(R.string.landazo_core_clarity_toolbar_comment_awaiting_review)
            CommentStatus.REQUIRE_APPROVAL -> fragment.resourceProvider.getString(R.string.landazo_core_clarity_toolbar_comment_awaiting_review)
            else -> ""
        }
        fragment.binding.clarityToolbar.titleText.text = toolbarMessage
        fragment.binding.clarityToolbar.titleText.text = toolbarMessage

        // statusBinding must match the status: the rejection statuses need a
        // RejectedClarityBinding and the pending ones a PendingClarityBinding; otherwise the cast
        // throws ClassCastException.
        val mainViewBinding = fragment.statusBinding
        // Any other status throws IllegalArgumentException here, after the title has already been
        // set to the empty string.
        val textView: TextView = when (p1) {
            CommentStatus.BLOCKED,
            CommentStatus.REJECT -> (mainViewBinding as RejectedClarityBinding).guidelinesText
            CommentStatus.PENDING,
            CommentStatus.REQUIRE_APPROVAL -> (mainViewBinding as PendingClarityBinding).guidelinesText
            else -> throw IllegalArgumentException("Status not supported")
        }

        // Makes the community guidelines phrase in this text an underlined link, handled by a
        // ViewClickHandler2 bound to the fragment.
        textView.setClickableLinks(
            arrayOf(
                fragment.resourceProvider.getString(R.string.landazo_core_clarity_community_guidelines) to
                    ViewClickHandler2(fragment)
            ),
            underline = true
        )
    }
}

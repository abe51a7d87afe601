/*
 * Holds display options for a comment's action bar: vote style and position, whether vote and
 * reply counts show, the share button style, and the action-button color and font.
 */
package unnamed

import landaZo.common.options.customizations.CommentActionsButtonsColor
import landaZo.common.options.customizations.CommentActionsButtonsFont
import landaZo.core.data.remote.model.config.ShareButtonStyle
import landaZo.core.domain.model.config.VoteType
import landaZo.core.domain.model.config.VotesPosition

class CommentBarConfig(
    val voteType: VoteType,
    val votesPosition: VotesPosition,
    val showVoteCount: Boolean,
    val showReplyCount: Boolean,
    val shareButtonStyle: ShareButtonStyle,
    val commentActionButtonsColor: CommentActionsButtonsColor,
    val commentActionButtonsFont: CommentActionsButtonsFont,
) {
    companion object {
        /**
         * Shared fallback with like votes at the default position, both counts hidden and an icon
         * share button; as a plain class, it compares by identity.
         */
        val defaultInstance =
            CommentBarConfig(
                voteType = VoteType.LIKE,
                votesPosition = VotesPosition.DEFAULT,
                showVoteCount = false,
                showReplyCount = false,
                shareButtonStyle = ShareButtonStyle.ICON,
                commentActionButtonsColor = CommentActionsButtonsColor.DEFAULT,
                commentActionButtonsFont = CommentActionsButtonsFont.DEFAULT,
            )
    }
}

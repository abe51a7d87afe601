/*
 * Builds a CommentBarConfig from the server Config and the client ConversationOptions. Each
 * missing field falls back to a default: LIKE for the vote type, and DEFAULT for the votes
 * position, share button style and action button colour and font.
 */
package unnamed

import landaZo.common.options.ConversationOptions
import landaZo.common.options.customizations.CommentActionsButtonsColor
import landaZo.common.options.customizations.CommentActionsButtonsFont
import landaZo.core.data.remote.model.config.ShareButtonStyle
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.model.config.VoteType
import landaZo.core.domain.model.config.VotesPosition

class ConversationConfigMapper : ConversationFactory {

    override fun create(config: Config, conversationOptions: ConversationOptions): CommentBarConfig {
        val conversationConfig = config.conversationConfig
        val voteType = config.shared?.voteType ?: VoteType.LIKE
        val votesPosition = config.shared?.votesPosition ?: VotesPosition.DEFAULT
        // Down votes are off when the flag is set or when the vote type has no down vote. For
        // example, voteType HEART with a null disableVoteDown still gives true.
        val isVoteDownDisabled = conversationConfig?.disableVoteDown == true ||
            voteType == VoteType.RECOMMEND || voteType == VoteType.HEART
        // Only the explicit flag counts here, so a null config leaves up votes enabled.
        val isVoteUpDisabled = conversationConfig?.disableVoteUp == true
        val shareButtonStyle = config.mobileSdk?.shareButtonStyle
            ?: ShareButtonStyle.DEFAULT
        val commentActionsButtonsColor = conversationOptions.commentActions?.commentActionsButtonsColor
            ?: CommentActionsButtonsColor.DEFAULT
        val commentActionsButtonsFont = conversationOptions.commentActions?.commentActionsButtonsFont
            ?: CommentActionsButtonsFont.DEFAULT
        // The arguments are positional, so their order must match CommentBarConfig's constructor.
        return CommentBarConfig(
            voteType,
            votesPosition,
            isVoteDownDisabled,
            isVoteUpDisabled,
            shareButtonStyle,
            commentActionsButtonsColor,
            commentActionsButtonsFont
        )
    }
}

/*
 * Extension functions that turn the shared Arguments into the argument objects for the comment
 * creation screen and the pre-conversation screen, both built from its postId and
 * conversationOptions.
 */
package landaZo.core.presentation.navigation.args

import landaZo.core.data.remote.model.CreateCommentInfo
import landaZo.core.data.remote.model.EditCommentInfo
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.domain.appenum.UserActionEventType
import unnamed.AdsFragment
import unnamed.CommentCreationArguments

/**
 * A non-null costumeIdentifyUserInfo replaces the Arguments' own createCommentInfo; reply and edit
 * info are passed on exactly as given.
 */
internal fun Arguments.toCommentCreationArgs(
    userAction: UserActionEventType,
    costumeIdentifyUserInfo: CreateCommentInfo? = null,
    costumeIdentifyUserInfoForReplay: ReplyCommentInfo? = null,
    editCommentInfo: EditCommentInfo? = null
) = CommentCreationArguments(
    postId,
    conversationOptions,
    userAction,
    costumeIdentifyUserInfo ?: createCommentInfo,
    costumeIdentifyUserInfoForReplay,
    editCommentInfo
)

internal fun Arguments.toPreConversationArgs() =
    AdsFragment.PreConversationArgs(
        postId,
        conversationOptions
    )

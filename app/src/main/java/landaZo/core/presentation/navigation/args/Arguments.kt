/*
 * Holds the argument bundle that a comment screen receives, as one Parcelable value.
 */
package landaZo.core.presentation.navigation.args

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import landaZo.common.options.ConversationOptions
import landaZo.core.data.remote.model.CreateCommentInfo
import landaZo.core.data.remote.model.EditCommentInfo
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.data.remote.model.ReportReasonsInfo
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.domain.model.Comment

import unnamed.ConversationNavigationArgs

@Parcelize
data class Arguments(
    override val postId: String,
    override val conversationOptions: ConversationOptions,
    val userActionType: UserActionEventType? = null,
    val comment: Comment? = null,
    val createCommentInfo: CreateCommentInfo? = null,
    val replyCommentInfo: ReplyCommentInfo? = null,
    val editCommentInfo: EditCommentInfo? = null,
    val reportReasonsInfo: ReportReasonsInfo? = null,
    val totalMessageCount: Int? = null,
    val openedByPublisher: Boolean = false,
    val threadCommentId: String? = null,
    val filterTabs: List<Tab>? = null,
    val selectedFilterTab: Tab.ConversationFilter? = null
) : ConversationNavigationArgs, Parcelable

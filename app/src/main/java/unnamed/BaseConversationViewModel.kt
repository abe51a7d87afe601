package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import landaZo.common.options.ConversationOptions
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R
import landaZo.core.data.remote.model.EditCommentInfo
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.data.remote.model.OWConversationSortSettings
import landaZo.core.data.remote.model.RankOperation
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.data.remote.model.requests.RankCommentRequest
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentMenuData
import landaZo.core.domain.model.ConversationDialogData
import landaZo.core.domain.model.Rank
import landaZo.core.domain.model.Conversation
import landaZo.core.presentation.flow.profile.ProfileActivity
import landaZo.core.sample.ui.base.BaseViewModel

/**
 * What the conversation's and the thread's view models share, as BaseConversationViewModel
 * is the base of the held comment screens (the menu actions take it): a comment row's actions. Reply opens comment
 * creation as a reply, like and dislike rank the comment at the gateway (a second tap takes the vote back), share
 * hands the text to the share sheet, more opens the comment's menu (getCommentMenuActions: edit, delete, report, mute);
 * a guest's sign-in goes through StartLoginUIFlowUseCase.
 */
abstract class BaseConversationViewModel(private val startLoginUIFlowUseCase: StartLoginUIFlowUseCase) : BaseViewModel() {
    protected abstract val postId: String
    abstract val conversationOptions: ConversationOptions
    /** The conversation (or replies) last read: its reader, id and comments. */
    protected abstract val conversation: Conversation?
    /** The screen's rows; a new list shows them. */
    protected abstract var rows: List<CommentItem>
    /** Whether the screen is a replies thread (report and creation go back to it). */
    protected open val isThread: Boolean = false

    /** Redraws the row of a changed comment. */
    protected abstract fun onCommentUpdated(comment: Comment)

    /** The reply's creation arguments. */
    protected open fun replyArguments(info: ReplyCommentInfo) =
        CommentCreationArguments(postId, conversationOptions, UserActionEventType.REPLY_COMMENT, null, info, null, isThread)

    /** The edit's creation arguments (with the reply it answers, when it is one). */
    protected open fun editArguments(info: EditCommentInfo, reply: ReplyCommentInfo?) =
        CommentCreationArguments(postId, conversationOptions, UserActionEventType.EDIT_COMMENT, null, reply, info, isThread)

    protected val errors = MutableLiveData<OneShotValue<Throwable>>()
    private val share = MutableLiveData<OneShotValue<String>>()
    private val commentMenu = MutableLiveData<OneShotValue<CommentMenuData>>()
    internal val dialogEvent = MutableLiveData<OneShotValue<ConversationDialogData>>()

    /** The realtime update state for RealtimeDataService's subscribers (NoUpdate after a failed read). */
    val loadingState = MutableLiveData<CommentsUpdateState>()

    fun shareLiveData(): LiveData<OneShotValue<String>> = share
    fun commentMenuLiveData(): LiveData<OneShotValue<CommentMenuData>> = commentMenu

    /** The reader's id, as the conversation (or replies) read names it: the rows show the reader's own moderation status. */
    val currentUserId: String? get() = conversation?.currentUser?.id

    /**
     * A row's reply, like, dislike, share and more; its author's avatar or name opens the author's profile (held
     * ConversationViewModel2's CALL_USER_AVATAR/CALL_USER_NAME through ProfileClickHandler2 and
     * CommentThreadOpenProfileContinuation: the comment's author, else the reader);
     * a long press on its text copies the text (held ConversationViewModel2's COPY_MESSAGE_TEXT).
     */
    protected fun onRowAction(action: CommentsAction, context: Context, themeParams: LandaZoThemeParams) {
        val comment = action.comment
        when (action.commentsActionType) {
            CommentsActionType.CALL_USER_AVATAR, CommentsActionType.CALL_USER_NAME ->
                (comment.userId ?: currentUserId)?.let { openProfile(context, themeParams, it) }
            CommentsActionType.COPY_MESSAGE_TEXT -> comment.content.firstOrNull()?.text?.takeIf { it.isNotBlank() }?.let {
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, it))
            }
            CommentsActionType.SHARE -> onCommentSelected(comment)
            CommentsActionType.REPLY -> reply(comment)
            CommentsActionType.RANK_LIKE, CommentsActionType.RANK_DISLIKE ->
                RankOperation.getUserRankOperation(comment.rank?.rankedByCurrentUser, action.commentsActionType)?.let { rank(comment, it) }
            CommentsActionType.CALL_MODERATION_MENU -> commentMenu.value = OneShotValue(
                CommentMenuData(comment, action.sender, comment.isCommentOwner(conversation?.currentUser?.id), !comment.isMuted)
            )
            else -> Unit
        }
    }

    /** The reader [userId]'s profile screen (ProfileActivity), with the extras ProfileNavigator puts. */
    protected fun openProfile(context: Context, themeParams: LandaZoThemeParams, userId: String) = context.startActivity(
        Intent(context, ProfileActivity::class.java).putExtra("post_id", postId)
            .putExtra("extra_user_id", userId).putExtra("extra_theme_params", themeParams)
    )

    protected fun reply(comment: Comment) = navigateToDirection(CommentNavDestination.CommentCreation(replyArguments(replyInfo(comment))))

    /** A reply goes under the comment's thread root, and names the comment it answers when that is a reply itself. */
    private fun replyInfo(comment: Comment) = ReplyCommentInfo(
        comment.rootComment ?: comment.id,
        conversation?.conversationId ?: postId,
        comment.commentUser?.displayName.orEmpty(),
        comment.content.firstNotNullOfOrNull { it.text }.orEmpty(),
        if (comment.parentId != null) comment.id else null,
        comment.depth,
    )

    /** Report reasons for the comment [messageId] (in reply to [parentId], "" for none). */
    protected fun openReportReasons(messageId: String, parentId: String) = navigateToDirection(
        CommentNavDestination.ReportReasonSubmit(
            ReportReasonsArgs(postId, conversationOptions, ReportReasonsType.CONVERSATION, messageId, parentId, isThread)
        )
    )

    /** The CommentRepository: the comment actions go through it, on its cache of the comments read. */
    private val commentRepository get() = CoreComponentHolder.getComponent().commentRepositoryHolder.commentRepository

    /** A page read joins the repository's cache (the comments the reader reported come back flagged). */
    protected suspend fun cachePage(page: Conversation, sortOption: OWConversationSortOption?) = commentRepository.updateCommentsData(
        page, OWConversationSortSettings(page.filterTabType, sortOption ?: OWConversationSortOption.BEST), isThread
    )

    /** The repository's rank (CommentApi2.rankComment, the cached vote first); the row shows the comment's new votes. */
    // A vote that replaces another (the row unchecks the other button first) sends two operations: the gateway gets
    // and answers them in the order the row sent them.
    private val rankOrder = Mutex()

    private fun rank(comment: Comment, operation: RankOperation) {
        viewModelScope.launch {
            try {
                val votes = rankOrder.withLock {
                    commentRepository.rankComment(postId, RankCommentRequest(comment.id, operation), isThread)
                }
                comment.rank = Rank(votes.rankedByCurrentUser, votes.ranksDown, votes.ranksUp)
                onCommentUpdated(comment)
            } catch (e: Exception) {
                errors.value = OneShotValue(e)
            }
        }
    }

    /**
     * The comment menu's entries as the held ConversationViewModel2 builds them, in order: the reader's
     * own comment offers Edit (only when the spot's conversation config says showCommentEditOption) and Delete,
     * another's Report (the report reasons, or a confirmation) and Mute when its author can be muted.
     */
    fun getCommentMenuActions(context: Context, data: CommentMenuData): LinkedHashMap<String, () -> Unit> {
        val map = LinkedHashMap<String, () -> Unit>()
        val localizedContext = LocaleUtils.wrapContext(context)
        if (data.isOwner) {
            if (CoreComponentHolder.getComponent().config?.conversationConfig?.showCommentEditOption == true) {
                map[localizedContext.getString(R.string.landazo_core_edit)] = { editComment(data.comment) }
            }
            map[localizedContext.getString(R.string.landazo_core_delete)] = CommentDeleteDialogAction(this, localizedContext, data)
        } else {
            map[localizedContext.getString(R.string.landazo_core_report)] = ReportCommentAction(context, localizedContext, data, this)
            if (data.isMutable) {
                map[localizedContext.getString(R.string.landazo_core_mute)] = MuteUserAction(localizedContext, context, data, this)
            }
        }
        return map
    }

    fun isUserLoggedIn(): Boolean = conversation?.currentUser?.registered == true

    /** The spot's config once loaded (ReportCommentAction reads who may report from it). */
    val config get() = CoreComponentHolder.getComponent().config

    /** The spot's config use case; its repository's cached config decides whether Report shows the report reasons. */
    val getConfigUseCase get() = CoreComponentHolder.getComponent().getConfigUseCase

    /** Hands independent-mode events to the host (ConversationOptions.viewableMode). */
    val viewActionCallbackUseCase = ViewActionCallbackUseCase()

    /** The screen the independent-mode events come from. */
    val conversationScreen get() = if (isThread) ViewType.COMMENT_THREAD else ViewType.CONVERSATION

    /** The post the screen shows: the id the report's arguments name first. */
    fun getSpotId(): String = postId

    /** Sign-in asked for by a menu entry: the SDK's login screen; where it is off, the error goes to the error observer. */
    open fun startLoginFlow(context: Context, themeParams: LandaZoThemeParams) {
        val response = startLoginUIFlowUseCase(context, postId, themeParams)
        if (response is LandaZoResponse.Error) errors.value = OneShotValue(response.error)
    }

    /**
     * The comment creation screen in edit mode, with the comment's labels and content (held ConversationViewModel.handleEdit):
     * a reply carries its parent (unknown name and empty text when the parent isn't loaded).
     */
    private fun editComment(comment: Comment) {
        val parentId = comment.parentId
        val reply = if (!parentId.isNullOrEmpty()) {
            val parent = conversation?.commentsMapper?.get(parentId)
            ReplyCommentInfo(
                comment.rootComment ?: parentId,
                conversation?.conversationId.orEmpty(),
                parent?.commentUser?.displayName ?: LocaleUtils.wrapContext(CoreComponentHolder.getComponent().context)
                    .getString(R.string.landazo_core_unknown_name),
                parent?.content?.firstNotNullOfOrNull { it.text }.orEmpty(),
                if (parent?.parentId != null) parentId else null,
                comment.depth,
            )
        } else {
            null
        }
        navigateToDirection(CommentNavDestination.CommentCreation(editArguments(EditCommentInfo(comment.labels, comment.content, comment.id), reply)))
    }

    /** The repository's delete (DeleteCommentUseCase); the comment, marked deleted, leaves the rows (isThreadHidden). */
    fun deleteComment(comment: Comment) = gatewayCall {
        DeleteCommentUseCase(commentRepository).execute(DeleteCommentUseCase.DeleteCommentParams(postId, comment.id, comment.parentId.orEmpty(), isThread))
        comment.deleted = true
    }

    /** The report without a reason (reportComment); the comment, marked reported, leaves the rows and stays flagged. */
    fun sendReport(comment: Comment) = gatewayCall {
        reportComment(comment)
        comment.isReported = true
    }

    /** The repository's report (ReportCommentContinuation's use case). */
    internal val reportCommentUseCase get() = ReportCommentUseCase(commentRepository)

    /** A comment's event to the SDK's analytics and the host's listener (SendEventUseCase): the post and the comment. */
    suspend fun trackCommentEvent(type: AnalyticsEventType, comment: Comment) = CoreComponentHolder.getComponent().sendEventUseCase
        .sendEvent(type, AnalyticsParams(postId, messageId = comment.id, relatedMessageId = comment.parentId))

    /** The repository's mute (MuteCommentUseCase); the author's comments, marked muted, leave the rows. */
    fun muteUser(comment: Comment, userId: String) = gatewayCall {
        MuteCommentUseCase(commentRepository).execute(MuteCommentUseCase.MuteCommentParams(userId, postId, isThread))
        rows.forEach { row ->
            row.comment.commentUser?.takeIf { it.id == userId }?.let { row.comment.commentUser = it.copy(isMuted = true) }
        }
    }

    /** Runs a gateway call, then shows the rows without the hidden ones; a failure goes to the error observer. */
    private fun gatewayCall(call: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                call()
                val mapper = conversation?.commentsMapper.orEmpty()
                rows = rows.filterNot { ConversationViewModel.isThreadHidden(it.comment, mapper) }
            } catch (e: Exception) {
                errors.value = OneShotValue(e)
            }
        }
    }

    /** A comment chosen for sharing: its text goes to the share sheet. */
    fun onCommentSelected(comment: Comment) {
        share.value = OneShotValue(comment.content.firstOrNull()?.text.orEmpty())
    }
}

/*
 * Creates a new comment or edits an existing one on the server, then merges the returned comment
 * into the locally cached conversation. execute builds the author's shown name, turns the message
 * content into remote content with mention placeholders, and sends a create or edit request. It
 * then fills client-side fields on the returned comment and polls its moderation status through
 * fetchCommentStatus. Based on that status, the edit flag and whether it is a reply, it places the
 * comment under its parent, at the top of the list or in a pending list, or logs an edit event.
 * Last, it emits the comment on the post's shared flow in CommentCache.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import landaZo.common.options.ConversationOptions
import landaZo.core.data.remote.model.MetaData
import landaZo.core.data.remote.model.Reply
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.data.remote.model.requests.CreateCommentRequest
import landaZo.core.data.remote.model.requests.EditCommentRequest
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.appenum.UserRegistrationState
import landaZo.core.domain.model.AdditionalCommentData
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.Content
import landaZo.core.domain.model.Rank
import landaZo.core.domain.model.User
import landaZo.core.domain.model.config.ConversationConfig

/**
 * Combines the comment repository, the user session and the analytics sender; the base constructor
 * is given 0.
 */
class CreateCommentUseCase(
    val commentRepository: CommentRepository,
    val sharedPreferencesProvider: UserSession,
    val sendEventUseCase: SendEventUseCase
) : ClientCallFactory(0) {

    /**
     * Suspends for the network call and for the status polling, so the call can take as long as
     * the retries and intervals allowed by conversationConfig.
     */
    suspend fun execute(params: Params): Comment {
        return with(params) {
            // When user is null, userWithNick is null too, and no display name or commentUser is
            // set later.
            val userWithNick = user?.copy(
                displayName = when (registrationState) {
                    // A guest posts under the nickname saved at an earlier post (GUEST_CAN_POST
                    // means one is saved); an empty one, here or on the next line, falls back to
                    // the user's current displayName.
                    UserRegistrationState.GUEST_CAN_POST -> sharedPreferencesProvider.getNickname().ifEmpty { user.displayName }
                    // Only the nickname passed in Params is used here; a null or empty one falls
                    // back to the user's displayName.
                    UserRegistrationState.GUEST_CAN_POST_WITH_NICKNAME -> nickname.takeIf { !it.isNullOrEmpty() } ?: user.displayName
                    else -> user.displayName
                }
            )

            val rootComment = replyInfo?.parentId
            val conversationId = replyInfo?.conversationId

            // This set is mutable, and its insertion order is kept: media and preview links come
            // first, then mentions, then the text.
            val contents = messageContent.filter {
                (it.type == ContentType.IMAGE || it.type == ContentType.ANIMATION || it.type == ContentType.PREVIEW_LINK)
            }.mapTo(mutableSetOf()) {
                ContentMapper.toRemote(it)
            }
            // Only the first TEXT item is sent, and any later TEXT items are dropped.
            var message = messageContent.firstOrNull { it.type == ContentType.TEXT }
            // Mentions are replaced from the last index backwards so earlier ranges stay valid
            messageContent.flatMap { content ->
                content.indexes?.map { it to content } ?: listOf()
            }.sortedBy { it.first.first }.reversed().forEach { (indexes, content) ->
                if (content.type == ContentType.USER_MENTION) {
                    // A mention is always sent as content, but it is written into the text only
                    // when it has an id.
                    contents.add(ContentMapper.toRemote(content))
                    if (content.id != null)
                        message = message?.let {
                            // For example, with text "hi @bob" and indexes (3, 7), replaceRange
                            // replaces the end-exclusive range "@bob", giving hi @{"id": "42"} for
                            // id 42.
                            it.copy(
                                text = it.text?.replaceRange(
                                    indexes.first,
                                    indexes.second,
                                    "@{\"id\": \"${content.id}\"}"
                                )
                            )
                        }
                }
            }
            message?.let { contents.add(ContentMapper.toRemote(it)) }
            val serverContent = contents.toList()

            val nickName = userWithNick?.displayName
            val registered = userWithNick?.registered
            // A name goes into the metadata only for a user whose registered flag is exactly
            // false; registered or unknown users send null.
            val displayName = if (nickName != null && registered == false) {
                nickName
            } else {
                null
            }
            val replyTo = replyInfo?.replyToId?.let { Reply(it) }

            // A null editCommentId means a new comment, and anything else edits that id.
            val comment = if (editCommentId == null) {
                val createRequest = CreateCommentRequest(
                    rootComment,
                    conversationId,
                    serverContent,
                    MetaData(displayName, replyTo, appId),
                    labels?.let { AdditionalCommentData(labels) }
                )
                commentRepository.remoteDataSource.createComment(postId, createRequest)
            } else {
                val updateRequest = EditCommentRequest(
                    rootComment,
                    conversationId,
                    serverContent,
                    MetaData(displayName, replyTo, appId),
                    labels?.let { AdditionalCommentData(labels) },
                    editCommentId
                )
                commentRepository.remoteDataSource.editComment(postId, updateRequest)
            }

            // The cached copy is read before any fields are overwritten, so that an edit can keep
            // the comment's existing reply counts and ids.
            val cachedComment = conversationId?.let {
                commentRepository.getCachedComment(conversationId, comment.id)
            }

            replyInfo?.parentId?.let { comment.rootComment = it }
            user?.id?.let { comment.userId = it }
            comment.parentId = replyInfo?.replyToId ?: replyInfo?.parentId
            // writtenAt is kept in whole seconds, not milliseconds.
            comment.writtenAt = System.currentTimeMillis() / 1000
            comment.depth = replyInfo?.commentLevel ?: 0
            comment.rank = Rank(0, 0, 0)
            // This empty list is only a default, and a cached comment's repliesIds replace it
            // below.
            if (comment.repliesIds == null) {
                comment.repliesIds = mutableListOf()
            }
            comment.parentUserName = replyInfo?.commentCreatorName
            comment.commentUser = userWithNick
            comment.labels = labels
            comment.edited = editCommentId != null
            cachedComment?.let {
                comment.repliesCount = it.repliesCount
                comment.totalRepliesCount = it.totalRepliesCount
                comment.repliesIds = it.repliesIds
            }
            // This blocks until the status leaves PROCESSING or the retries run out.
            comment.status = fetchCommentStatus(this, postId, comment.id)

            val notAutoRejected = !comment.isAutoRejected
            // For a comment that is not auto-rejected, a new reply takes this branch, an edit
            // takes the second branch, and a new top-level comment takes the last.
            if (notAutoRejected != comment.edited && notAutoRejected == (replyInfo?.parentId != null)) {
                val ot = this@CreateCommentUseCase.commentRepository.selectDataSource(notifyRequired)
                val conversationIdInternal = this@CreateCommentUseCase.commentRepository.sharedPreferencesProvider.getCachedValue(postId)
                val oldCommentUser = comment.commentUser
                // Every cached comment by the same user id gets the new user object, so a changed
                // nickname shows across the whole list.
                for ((_, currentComment) in ot.conversations[conversationIdInternal]?.second?.commentsMapper ?: emptyMap()) {
                    if (currentComment.commentUser?.id == oldCommentUser?.id) {
                        currentComment.commentUser = oldCommentUser
                    }
                }
                val countConversationId = this@CreateCommentUseCase.commentRepository.sharedPreferencesProvider.getCachedValue(postId)
                // The count goes up by one; if the conversation is missing, the safe call assigns
                // nothing.
                ot.conversations[countConversationId]?.second?.messagesCount =
                    ot.conversations[countConversationId]?.second?.let { it.messagesCount + 1 } ?: 0
                val replyConversationId = this@CreateCommentUseCase.commentRepository.sharedPreferencesProvider.getCachedValue(postId)
                // Inserting a reply needs the conversation, so a missing one throws instead of
                // being skipped.
                val conversation2 = ot.conversations[replyConversationId]?.second
                    ?: throw ConversationNotFoundException(replyConversationId)
                val commentIdList = conversation2.commentsIds
                val commentMap = conversation2.commentsMapper
                val replyToId = comment.parentId
                val parentComment = if (replyToId != null) commentMap[replyToId] else null
                val parentCommentId = parentComment?.id
                // indexOfFirst gives -1 when the parent is absent, so newPosition is 0 and the
                // reply goes to the top; with the parent at index 4, the reply lands at index 5,
                // just after it.
                val currentPosition = commentIdList.indexOfFirst { it == parentCommentId }
                val newPosition = currentPosition + 1

                // The new reply id is put first in the parent's replies before the counters are
                // copied.
                parentComment?.repliesIds?.add(0, comment.id)
                val updatedParent = parentComment?.copy(
                    repliesCount = parentComment.repliesCount + 1,
                    offset = parentComment.offset + 1,
                    totalRepliesCount = parentComment.totalRepliesCount + 1
                )?.apply { repliesShownAmount += 1 }
                if (updatedParent != null) {
                    // The updated copy replaces the parent in the map under the same id.
                    commentMap[updatedParent.id] = updatedParent
                }
                commentIdList.add(newPosition, comment.id)
                commentMap[comment.id] = comment
                // Saving happens after both the list and the map are updated.
                ot.saveConversation(replyConversationId)
            } else if (notAutoRejected == comment.edited) {
                sendEventUseCase.sendEvent(
                    SortOrder.COMMENT_EDITED,
                    SendEventUseCase.AnalyticsParams(postId = postId, messageId = comment.id, relatedMessageId = comment.parentId)
                )
                // The repository store happens only for real edits, while the event is sent for
                // every case that reaches this branch.
                editCommentId?.let {
                    commentRepository.putComment(postId, comment, notifyRequired)
                }
            } else {
                val ot = this@CreateCommentUseCase.commentRepository.selectDataSource(notifyRequired)
                val conversationIdInternal = this@CreateCommentUseCase.commentRepository.sharedPreferencesProvider.getCachedValue(postId)
                val conversationData = ot.conversations[conversationIdInternal]?.second
                // When the conversation is missing, these fallbacks are fresh collections, so the
                // inserts below change nothing that is cached.
                val commentsList = conversationData?.commentsIds ?: mutableListOf()
                val commentsMap = conversationData?.commentsMapper ?: mutableMapOf()
                val filterTab = ot.conversations[conversationIdInternal]?.first?.filterTabType ?: Tab.ConversationFilter.DEFAULT_TAB.type
                // Under a non-default filter tab the comment is held in pendingComments for this
                // conversation and is not put into the filtered list.
                if (filterTab != Tab.ConversationFilter.DEFAULT_TAB.type) {
                    val pendingList = ot.pendingComments.getOrPut(conversationIdInternal) { mutableListOf() }
                    pendingList.add(comment)
                } else {
                    val existingUser = comment.commentUser
                    // Iterates over a snapshot of the map's values.
                    for (comment2 in commentsMap.values.toList()) {
                        if (comment2.commentUser?.id == existingUser?.id) {
                            comment2.commentUser = existingUser
                        }
                    }
                    // A new top-level comment goes first in the id list.
                    commentsList.add(0, comment.id)
                    commentsMap[comment.id] = comment
                    conversationData?.messagesCount = ot.conversations[conversationIdInternal]?.second?.let { it.messagesCount + 1 } ?: 0
                    ot.saveConversation(conversationIdInternal)
                }
            }
            // With extraBufferCapacity 1, tryEmit can hand the comment to a slow collector without
            // suspending; with no collector and no replay, the value is dropped.
            CommentCache.commentCache.getOrPut(postId) { MutableSharedFlow(extraBufferCapacity = 1) }.tryEmit(comment)
            comment
        }
    }

    /**
     * Polls the status up to retryCount times and returns the first status that is not PROCESSING.
     * By default this is 12 tries 300 ms apart, so about 3.6 s of waiting when every answer is
     * PROCESSING.
     */
    suspend fun fetchCommentStatus(params: Params, postId: String, commentId: String): CommentStatus {
        var retryCount = 12
        var intervalMs = 300L
        // Without a config the defaults above apply; a retry count of 0 skips polling and returns
        // UNKNOWN.
        params.conversationConfig?.let {
            retryCount = it.statusFetchRetryCount
            intervalMs = it.statusFetchIntervalInMs
        }
        var commentStatus = CommentStatus.UNKNOWN
        repeat(retryCount) {
            try {
                commentStatus = commentRepository.fetchCommentStatus(postId, commentId)
                if (commentStatus != CommentStatus.PROCESSING)
                    // Because repeat is inline, this return leaves fetchCommentStatus and not only
                    // the lambda.
                    return commentStatus
                // The wait follows only a PROCESSING answer, so a failed fetch is retried at once.
                delay(intervalMs)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that the catch below does not swallow a coroutine
                // cancel.
                throw e
            } catch (e: Exception) {
                log(LogLevel.DEBUG, "Get comment status failed")
            }
        }
        // This is the last status read: PROCESSING if every try was still processing, or UNKNOWN
        // if every try failed.
        return commentStatus
    }

    /**
     * Inputs for execute; conversationOptions is a plain constructor parameter and is not kept as
     * a property.
     */
    class Params (
        val postId: String,
        val messageContent: Collection<Content>,
        val user: User?,
        val nickname: String?,
        val registrationState: UserRegistrationState?,
        val replyInfo: ReplyCommentInfo?,
        val labels: CommentLabels?,
        val editCommentId: String?,
        val appId: String,
        val notifyRequired: Boolean,
        conversationOptions: ConversationOptions,
        val conversationConfig: ConversationConfig?
    )
}

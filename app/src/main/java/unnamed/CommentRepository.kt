/*
 * Manages comment actions for a post across a remote data source, two local caches (the
 * conversation view and the thread view), and a preferences provider that maps a post id to its
 * cached conversation id. Most methods resolve that conversation id with getCachedValue(postId)
 * and pick a cache through selectDataSource. They then edit the cached comment map, either in
 * place or by putting copies, and call notifyConversationChanged so observers see the result.
 * deleteComment and muteComment call the server first, so a failed request leaves the cache
 * untouched. rankComment and reportComment change local state before their remote call.
 */
package unnamed

import android.util.Log
import landaZo.core.data.remote.model.OWConversationSortSettings
import landaZo.core.data.remote.model.RankRemote as RankInfo
import landaZo.core.data.remote.model.requests.ActionCommentRequest
import landaZo.core.data.remote.model.requests.CloudinaryLoginRequest
import landaZo.core.data.remote.model.requests.MuteUserRequest
import landaZo.core.data.remote.model.requests.RankCommentRequest
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.domain.exceptions.NoInternetConnectionIOException
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.RealTimeAvailability
import landaZo.core.domain.model.RealtimeData

/**
 * The two constructor parameters of type CommentLocalDataSource are told apart only by position:
 * the second is the conversation cache and the third is the thread-view cache.
 */
internal class CommentRepository(
    private val commentRemoteDataSource: CommentRemoteDataSource,
    private val commentLocalDataSource: CommentLocalDataSource,
    private val commentThreadLocalDataSource: CommentLocalDataSource,
    private val sharedPreferencesProvider: SharedPreferencesProvider
) :
    BaseRepository() {

    /**
     * Select [commentThreadLocalDataSource] if this is in thread view data source
     * else select [commentLocalDataSource]
     */
    fun selectDataSource(isThreadView: Boolean): CommentLocalDataSource {
        return if (isThreadView) commentThreadLocalDataSource else commentLocalDataSource
    }

    // Adds the new comments to both the conversation and the thread cache
    suspend fun addNewCommentsLocally(postId: String) {
        // Both caches get the conversation id resolved from the post id, not the post id itself.
        commentLocalDataSource.addNewComments(sharedPreferencesProvider.getCachedValue(postId))
        commentThreadLocalDataSource.addNewComments(sharedPreferencesProvider.getCachedValue(postId))
    }

    /**
     * The server deletion happens first. If the conversation or the comment id is then missing
     * from the chosen cache, the method throws even though the remote delete already succeeded.
     */
    suspend fun deleteComment(postId: String, commentLoginRequest: ActionCommentRequest, isThreadView: Boolean) {
        commentRemoteDataSource.deleteComment(postId, commentLoginRequest)
        val localDataSource = selectDataSource(isThreadView)
        val conversationId = sharedPreferencesProvider.getCachedValue(postId)
        val commentId = commentLoginRequest.messageId
        val conversationState = localDataSource.conversations
        val conversation = conversationState[conversationId]?.second
            ?: throw ConversationNotFoundException(conversationId)
        val commentsIds = conversation.commentsIds
        // Entries are replaced through this cast, so the cached map must be a writable
        // implementation.
        val commentsMapper = conversation.commentsMapper as MutableMap
        val commentIndex = commentsIds.indexOfFirst { commentIdFromCache -> commentIdFromCache == commentId }
        if (commentIndex < 0) throw CommentNotFoundException(commentId, conversationId)

        // Mark the comment as deleted locally
        commentsMapper[commentId]?.copy(deleted = true, status = CommentStatus.DELETED)?.let { deletedComment ->
            commentsMapper[commentId] = deletedComment
        }
        // update count of conversations
        val updatedMessageCount = conversationState[conversationId]?.second?.messagesCount?.minus(1) ?: 0
        // The count is clamped at zero. For example, 5 becomes 4, while a count already at 0
        // computes -1 and is stored as 0.
        conversationState[conversationId]?.second?.messagesCount = updatedMessageCount.coerceAtLeast(0)
        // inform updates to the ui through live data
        localDataSource.notifyConversationChanged(conversationId)
    }

    suspend fun cloudinarySign(
        postId: String,
        cloudinaryLoginRequest: CloudinaryLoginRequest
    ): String {
        // Only the signature field of the response is passed back to the caller.
        val responseSign = commentRemoteDataSource.cloudinarySign(postId, cloudinaryLoginRequest)
        return responseSign.signature
    }

    /**
     * Inserts a comment into the locally cached conversation.
     */
    fun insertComment(postId: String, comment: Comment, isThreadView: Boolean) {
        val localDataSource = selectDataSource(isThreadView)
        val conversationId = sharedPreferencesProvider.getCachedValue(postId)
        val conversationState = localDataSource.conversations
        val commentsMapper = conversationState[conversationId]?.second?.commentsMapper as MutableMap? ?: throw ConversationNotFoundException(conversationId)
        // The copy stored next under the same id replaces the map entry. It has repliesShownAmount
        // reset to 0, so showMoreReplies later counts shown replies from zero for this comment,
        // and the caller's object keeps its own value.
        CommentLocalDataSource.addCommentToMap(comment, commentsMapper)
        val newComment = comment.copy()
        newComment.repliesShownAmount = 0
        commentsMapper[newComment.id] = newComment
        localDataSource.notifyConversationChanged(conversationId)
    }

    fun getCachedComment(postId: String, commentId: String): Comment? {
        // Unlike the other lookups, this one uses postId directly as the key into
        // conversationStates, with no getCachedValue step. It always reads the conversation cache,
        // never the thread cache.
        val conversationState = commentLocalDataSource.conversationStates[postId]
        val commentsMapper = (conversationState?.value as Conversation?)?.commentsMapper
        return commentsMapper?.get(commentId)
    }

    suspend fun fetchCommentStatus(postId: String, userId: String): CommentStatus {
        return commentRemoteDataSource.fetchCommentStatus(postId, userId).let {
            // The raw response is a map, and the status is taken from its "status" key as a
            // nullable String, so an absent key passes null to getCommentStatus.
            CommentStatus.getCommentStatus(it["status"] as String?)
        }
    }

    suspend fun rankComment(
        postId: String,
        rankCommentRequest: RankCommentRequest,
        isThreadView: Boolean
    ): RankInfo {
        // The local rank change is applied first, and any error from it is swallowed. It is logged
        // unless it is a NoInternetConnectionIOException. The remote call below still runs, and
        // its exceptions do propagate, leaving the local change in place.
        try {
            val localDataSource = selectDataSource(isThreadView)
            val conversationId = sharedPreferencesProvider.getCachedValue(postId)
            localDataSource.updateRank(conversationId, rankCommentRequest)
        } catch (t: Throwable) {
            val message = "error: " + t.message
            if (t !is NoInternetConnectionIOException) {
                Log.e("OpenWebSDK", message, t)
            }
        }
        val rankCommentResponse = commentRemoteDataSource.rankComment(postId, rankCommentRequest)
        return rankCommentResponse.rankInfo
    }

    suspend fun muteComment(postId: String, commentLoginRequest: MuteUserRequest, isThreadView: Boolean) {
        // The server is called first, so a failed request throws before any cached comment is
        // marked.
        commentRemoteDataSource.muteComment(postId, commentLoginRequest)

        val localDataSource = selectDataSource(isThreadView)
        val conversationId = sharedPreferencesProvider.getCachedValue(postId)
        val userId = commentLoginRequest.userId
        val conversationState = localDataSource.conversations
        val commentsMapper = conversationState[conversationId]?.second?.commentsMapper
            ?: throw ConversationNotFoundException(conversationId)

        // Each cached comment whose author id matches has its commentUser object changed in place
        // rather than copied, so every reference to that user object sees the mute.
        commentsMapper.forEach { (_, comment) ->
            if (comment.commentUser?.id == userId) {
                comment.commentUser?.isMuted = true
            }
        }

        localDataSource.notifyConversationChanged(conversationId) // inform changes to ui through livedata
    }

    suspend fun updateCommentsData(conversation: Conversation, sortSettings: OWConversationSortSettings, isThreadView: Boolean) {
        val dataSource = selectDataSource(isThreadView)

        // Update local data source flags data from the shared preference
        dataSource.commentFlags = sharedPreferencesProvider.getFeatureFlags()

        dataSource.saveConversationData(conversation, sortSettings)
    }

    fun getCommentById(commentId: String): Comment? {
        // Only the conversation cache is searched, never the thread-view cache.
        return commentLocalDataSource.getCommentById(commentId)
    }

    suspend fun getShareLink(postId: String, commentLoginRequest: ActionCommentRequest): String {
        val shareResponse = commentRemoteDataSource.getShareLink(postId, commentLoginRequest)
        return shareResponse.reference
    }

    suspend fun reportComment(postId: String, commentLoginRequest: ActionCommentRequest, isThreadView: Boolean): Any {
        // Saving the flag to shared preference
        val dataSource = selectDataSource(isThreadView)
        val sharedPreference = sharedPreferencesProvider
        val conversationId = sharedPreference.getCachedValue(postId)
        val commentId = commentLoginRequest.messageId

        val comment = dataSource.conversations[conversationId]?.second?.commentsMapper?.get(commentId)

        // The flag and the isReported mark are set only when the comment exists in the chosen
        // cache. The whole flag map is then written back to preferences. Observers are notified
        // either way, and the remote report is sent last, so its failure still leaves the comment
        // marked reported locally.
        if (comment != null) {
            dataSource.commentFlags[commentId] = true
            comment.isReported = true
            sharedPreference.setFeatureFlags(dataSource.commentFlags)
        }
        dataSource.notifyConversationChanged(conversationId)

        return commentRemoteDataSource.reportComment(postId, commentLoginRequest)
    }

    /**
     * Shows up to 5 more of the already loaded replies of [comment] locally,
     * without hitting the network again.
     */
    fun showMoreReplies(postId: String, comment: Comment, isThreadView: Boolean) {
        val localDataSource = selectDataSource(isThreadView)
        val conversationId = sharedPreferencesProvider.getCachedValue(postId)
        val conversationState = localDataSource.conversations
        val conversation = conversationState[conversationId]?.second ?: throw ConversationNotFoundException(conversationId)

        val ids = conversation.commentsIds
        val map = conversation.commentsMapper as MutableMap

        // Scan the ids that follow the parent comment
        var index = ids.indexOf(comment.id)
        // locallyFoundReplies is how many replies are already shown. The scan below re-reveals
        // those along with the new ones, so the budget counts both.
        val locallyFoundReplies = comment.repliesShownAmount
        val repliesPendingForLoad = (comment.repliesIds?.size ?: 0) - comment.repliesShownAmount
        // At most 5 new replies per call. For example, with 12 reply ids and 3 shown, 9 are
        // pending, 5 are allowed, and remainingToAdd starts at 8.
        val allowedReplies = minOf(repliesPendingForLoad, 5)
        var remainingToAdd = allowedReplies + locallyFoundReplies

        // When the parent is not in ids, index is -1 and the scan covers every id. Only ids
        // present in the map and listed in the parent's repliesIds are un-hidden, each through a
        // copy, in list order.
        for (i in (index + 1) until ids.size) {
            val reply : Comment = map[ids[i]] ?: continue
            if (comment.repliesIds?.contains(reply.id) == true) {
                if (remainingToAdd > 0) {
                    map[reply.id] = reply.copy(isHide = false)
                    remainingToAdd--
                }
            }
        }

        // Replace the parent comment with a copy holding the new shown amount
        map[comment.id] = comment.copy().also {
            // The unused budget is subtracted so the count reflects replies actually found.
            // Continuing the example, if only 6 cached replies follow the parent, remainingToAdd
            // ends at 2 and the new amount is 5+3-2 = 6.
            it.repliesShownAmount = allowedReplies + locallyFoundReplies - remainingToAdd
        }
        // inform changes to ui through livedata
        localDataSource.notifyConversationChanged(conversationId)
    }

    fun putComment(postId: String, comment: Comment, isThreadView: Boolean) {
        val localDataSource = selectDataSource(isThreadView)
        val conversationId = sharedPreferencesProvider.getCachedValue(postId)
        val conversationState = localDataSource.conversations
        // If the conversation is not cached, the comment is dropped without error, but observers
        // are still notified.
        val commentsMapper = conversationState[conversationId]?.second?.commentsMapper as MutableMap?
        commentsMapper?.set(comment.id, comment)
        localDataSource.notifyConversationChanged(conversationId)
    }

    fun getConversationSignal(postId: String): ConversationSignal<ConversationUpdate> {
        val cachedValue = sharedPreferencesProvider.getCachedValue(postId)
        // The signal always comes from the conversation cache.
        return commentLocalDataSource.getConversationSignal(cachedValue)
    }

    fun getConversationLiveData(postId: String, isThreadView: Boolean): CommentLocalDataSource.ConversationLiveData {
        val localDataSource = selectDataSource(isThreadView)
        val conversationId = sharedPreferencesProvider.getCachedValue(postId)
        return localDataSource.getConversationLiveData(conversationId)
    }


    suspend fun updateConversationInRealtime(postId : String, realtimeData: RealtimeData, realTimeAvailability: RealTimeAvailability?) {
        val conversationId = sharedPreferencesProvider.getCachedValue(postId)

        // The message count becomes comments plus replies, for example 10+4 = 14. It is set before
        // updateRealtimeConversation runs.
        val conversation = commentLocalDataSource.conversations[conversationId]?.second ?: throw ConversationNotFoundException(conversationId)
        // updating messages count state
        conversation.messagesCount = realtimeData.commentsCount.plus(realtimeData.repliesCount)

        commentLocalDataSource.updateRealtimeConversation(conversationId, realtimeData, realTimeAvailability)

        // assembling the data
        // all comments at this point, the values in this array are the same values in the conversationState object
        // meaning any changes to the comments in this array are actually changes in the conversationState
        // comments values are objects and not primitive types
        val conversationState = commentLocalDataSource.conversations
        // The conversation is looked up again after updateRealtimeConversation, so the edits below
        // apply to what the cache holds after that call.
        val conversationLocal = conversationState[conversationId]?.second ?: throw ConversationNotFoundException(conversationId)
        val commentsArray = conversationLocal.commentsMapper.values.toMutableList()
        val usersMap = conversationLocal.users

        // Keys may be null when a comment has no user id. Later passes overwrite earlier ones, so
        // users from updated messages or onlineUsers end up online even when the users map says
        // otherwise. Authors of new messages who are not in the users map default to online.
        val onlineDataMap = mutableMapOf<String?, Boolean>()

        realtimeData.newMessages.forEach { comment ->
            val user = usersMap[comment.userId]
            onlineDataMap[comment.userId] = user?.online ?: true
        }
        realtimeData.updatedMessagesList.forEach { comment ->
            comment.userId?.let { userId ->
                onlineDataMap[userId] = true
            }
        }
        realtimeData.onlineUsers.forEach { user ->
            user.id.let { userId ->
                onlineDataMap[userId] = true
            }
        }

        // updating online data it will update on all levels
        commentsArray.forEach { comment ->
            onlineDataMap[comment.userId]?.let { isOnline ->
                comment.commentUser?.online = isOnline
            }
        }

        // Rank counts are copied from the matching updated message, with missing counts becoming
        // 0. A local comment whose rank is null keeps a null rank.
        commentsArray.forEach { comment ->
            val updatedComment = realtimeData.updatedMessagesList.find { it.id == comment.id }
            updatedComment?.let {
                val ranksUp = updatedComment.rank?.ranksUp ?: 0
                val ranksDown = updatedComment.rank?.ranksDown ?: 0
                comment.rank = comment.rank?.copy(ranksUp = ranksUp, ranksDown = ranksDown)
            }
        }
    }

}

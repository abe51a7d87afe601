package unnamed

import androidx.lifecycle.MutableLiveData
import landaZo.core.data.remote.model.OWConversationSortSettings
import landaZo.core.data.remote.model.RankOperation
import landaZo.core.data.remote.model.requests.RankCommentRequest
import landaZo.core.domain.appenum.LikeState
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.Rank
import landaZo.core.domain.model.RealTimeAvailability
import landaZo.core.domain.model.RealtimeData

/**
 * An in-memory cache of the conversations the gateway gave (by conversation id, with the sort they were read in); the
 * comments the reader reported stay flagged in [commentFlags]. Each change reaches the conversation's live data.
 */
internal class CommentLocalDataSource {

    class ConversationLiveData : MutableLiveData<Conversation>()

    val conversations = HashMap<String, Pair<OWConversationSortSettings, Conversation>>()
    val conversationStates = HashMap<String, ConversationLiveData>()
    var commentFlags: MutableMap<String, Boolean> = HashMap()
    private val signals = HashMap<String, ConversationSignal<ConversationUpdate>>()
    // Realtime's new comments wait here until the reader asks for them (addNewComments).
    private val newComments = HashMap<String, List<Comment>>()

    fun getConversationLiveData(conversationId: String): ConversationLiveData =
        conversationStates.getOrPut(conversationId) { ConversationLiveData() }

    fun getConversationSignal(conversationId: String): ConversationSignal<ConversationUpdate> =
        signals.getOrPut(conversationId) { ConversationSignal() }

    fun notifyConversationChanged(conversationId: String) {
        val conversation = conversations[conversationId]?.second
        getConversationLiveData(conversationId).postValue(conversation)
        getConversationSignal(conversationId).postValue(ConversationUpdate(conversationId, conversation))
    }

    /** A page read: its comments join the cached ones (a first page starts the cache), reported ones flagged. */
    fun saveConversationData(conversation: Conversation, sortSettings: OWConversationSortSettings) {
        val cached = conversations[conversation.conversationId]?.takeIf { it.first == sortSettings }?.second
        val ids = (cached?.commentsIds.orEmpty() + conversation.commentsIds).distinct()
        val mapper = HashMap(cached?.commentsMapper.orEmpty())
        // An appeal is marked on the stored comment only (ReportReasonsViewModel): a re-read keeps it.
        val appealed = mapper.values.filter { it.hasAppealed }.map { it.id }.toSet()
        conversation.commentsMapper.values.forEach { addCommentToMap(it, mapper) }
        mapper.values.forEach {
            if (commentFlags[it.id] == true) it.isReported = true
            if (it.id in appealed) it.hasAppealed = true
        }
        conversations[conversation.conversationId] = sortSettings to conversation.copy(commentsIds = ids, commentsMapper = mapper)
        notifyConversationChanged(conversation.conversationId)
    }

    fun getCommentById(commentId: String): Comment? =
        conversations.values.firstNotNullOfOrNull { it.second.commentsMapper[commentId] }

    /** The reader's vote, shown before the gateway answers. */
    fun updateRank(conversationId: String, request: RankCommentRequest) {
        val comment = conversations[conversationId]?.second?.commentsMapper?.get(request.messageId) ?: return
        val rank = comment.rank ?: Rank(0, 0, 0)
        comment.rank = when (request.operation) {
            RankOperation.LIKE -> rank.copy(rankedByCurrentUser = LikeState.LIKE.state, ranksUp = rank.ranksUp + 1)
            RankOperation.DISLIKE -> rank.copy(rankedByCurrentUser = LikeState.DISLIKE.state, ranksDown = rank.ranksDown + 1)
            RankOperation.UNLIKE -> rank.copy(rankedByCurrentUser = 0, ranksUp = (rank.ranksUp - 1).coerceAtLeast(0))
            RankOperation.UNDISLIKE -> rank.copy(rankedByCurrentUser = 0, ranksDown = (rank.ranksDown - 1).coerceAtLeast(0))
        }
        notifyConversationChanged(conversationId)
    }

    /** A realtime read: its new comments wait for [addNewComments] while new comments come in realtime (blitz). */
    fun updateRealtimeConversation(conversationId: String, realtimeData: RealtimeData, availability: RealTimeAvailability?) {
        val cached = conversations[conversationId]?.second ?: return
        if (availability?.isBlitzEnabled != false) {
            newComments[conversationId] = (newComments[conversationId].orEmpty() + realtimeData.newMessages)
                .filter { it.id !in cached.commentsMapper }.distinctBy { it.id }
        }
        notifyConversationChanged(conversationId)
    }

    /** The waiting new comments go to the top of the cached conversation. */
    fun addNewComments(conversationId: String) {
        val (sort, cached) = conversations[conversationId] ?: return
        val added = newComments.remove(conversationId).orEmpty().filter { it.id !in cached.commentsMapper }
        if (added.isEmpty()) return
        val mapper = HashMap(cached.commentsMapper)
        added.forEach { addCommentToMap(it, mapper) }
        conversations[conversationId] = sort to cached.copy(commentsIds = added.map { it.id } + cached.commentsIds, commentsMapper = mapper)
        notifyConversationChanged(conversationId)
    }

    companion object {
        /** Puts [comment] and its loaded replies into [commentsMapper]. */
        fun addCommentToMap(comment: Comment, commentsMapper: MutableMap<String, Comment>) {
            commentsMapper[comment.id] = comment
            comment.replies.forEach { addCommentToMap(it, commentsMapper) }
        }
    }
}

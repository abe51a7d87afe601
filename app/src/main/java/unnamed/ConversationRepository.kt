package unnamed

import landaZo.common.model.ConversationCounters
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.data.remote.model.requests.ConversationCountersRequest
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.remote.model.requests.ReadConversationRequest
import landaZo.core.domain.model.Conversation

/**
 * Reads a conversation page (or, with a parent id, one comment's replies) through the gateway's
 * conversation/read call and maps it to the domain Conversation.
 */
class ConversationRepository internal constructor(private val api: ConversationApi) {

    suspend fun readConversation(
        postId: String,
        sortBy: OWConversationSortOption?,
        offset: Int = 0,
        parentId: String? = null,
    ): Conversation = RemoteMappers.ConversationMappers.toConversation(
        api.readConversation(postId, ReadConversationRequest(offset = offset, sortBy = sortBy, parentId = parentId)),
        null,
    )

    /** The comment and reply counts of [conversationIds] (gateway's conversation/count), by conversation id; a failure as Error. */
    suspend fun getConversationCounts(postId: String, conversationIds: List<String>): LandaZoResponse<Map<String, ConversationCounters>> =
        try {
            LandaZoResponse.Success(api.countConversations(postId, ConversationCountersRequest(conversationIds)).counts)
        } catch (e: Exception) {
            ErrorMapper.toLandaZoError(e)
        }

    /** One realtime read of the conversation (its counts, typing readers but [myUserId], new comments). */
    suspend fun getRealtimeData(postId: String, conversationId: String, myUserId: String): landaZo.core.domain.model.RealtimeData =
        RemoteMappers.RealtimeMappers.toRealtimeData(
            api.readRealtime(postId, landaZo.core.data.remote.model.requests.RealtimeRequest(conversationId)), conversationId, myUserId
        )
}

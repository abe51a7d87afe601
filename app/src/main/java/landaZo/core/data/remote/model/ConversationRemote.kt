package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is non-nullable with no default, so a response must carry all ten keys to fill this
 * class.
 */
data class ConversationRemote(
    @JsonName("comments") val comments: List<CommentRemote>,
    @JsonName("conversation_id") val conversationId: String,
    @JsonName("has_next") val hasNext: Boolean,
    @JsonName("max_depth") val maxDepth: Int,
    @JsonName("messages_count") val messagesCount: Int,
    @JsonName("offset") val offset: Int,
    @JsonName("sort_by") val sortBy: OWConversationSortOption,
    @JsonName("users") val users: Map<String, UserRemote>,
    @JsonName("community_question") val communityQuestion: String,
    @JsonName("read_only") val readOnly: Boolean
)

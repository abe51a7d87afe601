/*
 * Holds one page of a conversation as Gson reads it from JSON: its comments, its users keyed by
 * string, and the offset and has_next values used for paging.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin non-null types, so a missing JSON key can still leave any of these
 * fields null at runtime.
 */
data class ConversationRemote(
    @SerializedName("comments") val comments: List<CommentRemote>,
    @SerializedName("conversation_id") val conversationId: String,
    @SerializedName("has_next") val hasNext: Boolean,
    @SerializedName("max_depth") val maxDepth: Int,
    @SerializedName("messages_count") val messagesCount: Int,
    @SerializedName("offset") val offset: Int,
    @SerializedName("sort_by") val sortBy: OWConversationSortOption,
    @SerializedName("users") val users: Map<String, UserRemote>,
    @SerializedName("community_question") val communityQuestion: String,
    @SerializedName("read_only") val readOnly: Boolean
)

package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * One comment as received from the server. Replies nest the same type, and time also accepts the
 * key "timestamp".
 */
data class CommentRemote(
    @JsonName("content")
    val content: List<ContentRemote>,
    @JsonName("deleted")
    val deleted: Boolean,
    @JsonName("depth")
    val depth: Int,
    @JsonName("edited")
    val edited: Boolean,
    @JsonName("has_next")
    val hasNext: Boolean,
    @JsonName("id")
    val id: String,
    @JsonName("offset")
    val offset: Int,
    @JsonName("parent_id")
    val parentId: String?,
    @JsonName("rank")
    val rank: RankRemote?,
    @JsonName("replies")
    val replies: List<CommentRemote>?,
    @JsonName("replies_count")
    val repliesCount: Int,
    @JsonName("total_replies_count")
    val totalRepliesCount: Int,
    @JsonName("root_comment")
    val rootComment: String?,
    @JsonName("status")
    val status: String?,
    @JsonName("time", alternate = ["timestamp"])
    val time: Double,
    @JsonName("user_id")
    val userId: String?,
    @JsonName("users")
    val users: Map<String, UserRemote>,
    @JsonName("written_at")
    val writtenAt: Double,
    @JsonName("published")
    val published: Boolean,
    @JsonName("additional_data")
    val additionalData: AdditionalCommentDataRemote?,
    @JsonName("strict_mode")
    val strictMode: Boolean
) {
    // Comments are identified by their id alone.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CommentRemote
        return id == other.id
    }

    /**
     * Hashes only id to stay in step with equals, so two copies sharing an id count as one entry
     * in sets and map keys.
     */
    override fun hashCode(): Int = id.hashCode()
}

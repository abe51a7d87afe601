/*
 * Models one comment as Gson reads it from JSON, binding each property to a snake_case key.
 * Replies nest as a list of the same type, users is keyed by string, and time accepts either the
 * "time" or the "timestamp" key.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class CommentRemote(
    @SerializedName("content")
    val content: List<ContentRemote>,
    @SerializedName("deleted")
    val deleted: Boolean,
    @SerializedName("depth")
    val depth: Int,
    @SerializedName("edited")
    val edited: Boolean,
    @SerializedName("has_next")
    val hasNext: Boolean,
    @SerializedName("id")
    val id: String,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("parent_id")
    val parentId: String?,
    @SerializedName("rank")
    val rank: RankRemote?,
    @SerializedName("replies")
    val replies: List<CommentRemote>?,
    @SerializedName("replies_count")
    val repliesCount: Int,
    @SerializedName("total_replies_count")
    val totalRepliesCount: Int,
    @SerializedName("root_comment")
    val rootComment: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("time", alternate = ["timestamp"])
    val time: Double,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("users")
    val users: Map<String, UserRemote>,
    @SerializedName("written_at")
    val writtenAt: Double,
    @SerializedName("published")
    val published: Boolean,
    @SerializedName("additional_data")
    val additionalData: AdditionalCommentDataRemote?,
    @SerializedName("strict_mode")
    val strictMode: Boolean
) {
    // Comments are identified by their id alone.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null class here and returns false; data classes are final, so only
        // another CommentRemote gets past this check.
        if (javaClass != other?.javaClass) return false
        other as CommentRemote
        return id == other.id
    }

    /**
     * Hashes id alone to match equals, so a HashSet or map key keeps one entry per id even when
     * other fields differ.
     */
    override fun hashCode(): Int = id.hashCode()
}

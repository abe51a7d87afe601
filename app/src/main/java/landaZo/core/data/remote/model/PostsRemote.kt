package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * One page of results. JsonName on each backing field sets the JSON key, so properties can be
 * renamed without changing the wire format.
 */
data class PostsRemote(

    @field:JsonName("cursor")
    val cursor: CursorRemote,

    @field:JsonName("items")
    val items: List<Items>,

    @field:JsonName("users")
    val users: Map<String, UserRemote>,
) {
    data class Data(

        @field:JsonName("spot_id")
        val spotId: String,

        @field:JsonName("conversation_id")
        val conversationId: String,

        @field:JsonName("conversation")
        val conversation: Conversation,

        @field:JsonName("user_messages_count")
        val userMessagesCount: Int,

        @field:JsonName("messages")
        val messages: List<Messages>,
    )

    /**
     * Each entry pairs one Data block with a type string kept as raw text, not an enum.
     */
    data class Items(

        @field:JsonName("type")
        val type: String,

        @field:JsonName("data")
        val data: Data,
    )

    data class Conversation(

        @field:JsonName("url")
        val url: String,

        @field:JsonName("type")
        val type: String,

        @field:JsonName("title")
        val title: String,

        @field:JsonName("width")
        val width: Int,

        @field:JsonName("height")
        val height: Int,

        @field:JsonName("service")
        val service: String,

        @field:JsonName("image_id")
        val imageId: String,

        @field:JsonName("description")
        val description: String,

        @field:JsonName("thumbnail_url")
        val thumbnailUrl: String,
    )

    data class Content(

        @field:JsonName("id")
        val id: String,

        @field:JsonName("text")
        val text: String,

        @field:JsonName("type")
        val type: String,
    )

    /**
     * content is a list, so one message can hold several parts, each with its own type.
     */
    data class Messages(

        @field:JsonName("type")
        val type: String,

        @field:JsonName("id")
        val id: String,

        @field:JsonName("time")
        val time: Double,

        @field:JsonName("reply_to")
        val replyTo: String,

        @field:JsonName("content")
        val content: List<Content>,
    )
}

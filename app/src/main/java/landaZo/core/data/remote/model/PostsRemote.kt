/*
 * Gson model of one page of posts: a cursor, a list of typed items and a map of users keyed by
 * string. Each item carries a type string and one Data object holding conversation metadata and
 * its messages. Each message's content is itself a list of typed parts, so the nesting runs Items
 * to Data to Messages to Content.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * One page of results. SerializedName on each backing field sets the JSON key, so properties can be
 * renamed without changing the wire format.
 */
data class PostsRemote(

    @field:SerializedName("cursor")
    val cursor: CursorRemote,

    @field:SerializedName("items")
    val items: List<Items>,

    @field:SerializedName("users")
    val users: Map<String, UserRemote>,
) {
    /**
     * userMessagesCount is its own number read from the JSON and is not derived from the size of
     * messages.
     */
    data class Data(

        @field:SerializedName("spot_id")
        val spotId: String,

        @field:SerializedName("conversation_id")
        val conversationId: String,

        @field:SerializedName("conversation")
        val conversation: Conversation,

        @field:SerializedName("user_messages_count")
        val userMessagesCount: Int,

        @field:SerializedName("messages")
        val messages: List<Messages>,
    )

    /**
     * The type string travels beside data, but every item is parsed into the same Data shape
     * whatever its type.
     */
    data class Items(

        @field:SerializedName("type")
        val type: String,

        @field:SerializedName("data")
        val data: Data,
    )

    data class Conversation(

        @field:SerializedName("url")
        val url: String,

        @field:SerializedName("type")
        val type: String,

        @field:SerializedName("title")
        val title: String,

        @field:SerializedName("width")
        val width: Int,

        @field:SerializedName("height")
        val height: Int,

        @field:SerializedName("service")
        val service: String,

        @field:SerializedName("image_id")
        val imageId: String,

        @field:SerializedName("description")
        val description: String,

        @field:SerializedName("thumbnail_url")
        val thumbnailUrl: String,
    )

    data class Content(

        @field:SerializedName("id")
        val id: String,

        @field:SerializedName("text")
        val text: String,

        @field:SerializedName("type")
        val type: String,
    )

    /**
     * time is read as a Double, so fractional values are kept; replyTo is a single string and
     * content may hold several parts.
     */
    data class Messages(

        @field:SerializedName("type")
        val type: String,

        @field:SerializedName("id")
        val id: String,

        @field:SerializedName("time")
        val time: Double,

        @field:SerializedName("reply_to")
        val replyTo: String,

        @field:SerializedName("content")
        val content: List<Content>,
    )
}

package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Each message carries an ordered list of content parts.
 */
internal data class MessageRemote(
    @JsonName("id")
    val id: String,
    @JsonName("type")
    val type: String,
    @JsonName("content")
    val content: List<ContentRemote>
)

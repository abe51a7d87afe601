package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Unlike the comment-side label models, every field here is non-nullable.
 */
data class CommentLabelConfigRemote(
    @JsonName("id") val id: String,
    @JsonName("text") val text: String,
    @JsonName("color") val color: String,
    @JsonName("icon_name") val iconName: String,
    @JsonName("icon_type") val iconType: String
)

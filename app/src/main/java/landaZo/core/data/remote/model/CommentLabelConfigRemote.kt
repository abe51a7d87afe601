/*
 * Describes one comment label read from JSON: its id, shown text, color and icon.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class CommentLabelConfigRemote(
    @SerializedName("id") val id: String,
    @SerializedName("text") val text: String,
    @SerializedName("color") val color: String,
    @SerializedName("icon_name") val iconName: String,
    @SerializedName("icon_type") val iconType: String
)

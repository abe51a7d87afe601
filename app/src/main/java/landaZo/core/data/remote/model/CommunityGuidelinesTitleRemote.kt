package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The JSON "value" field holds HTML markup, exposed here as html.
 */
data class CommunityGuidelinesTitleRemote(
    @JsonName("value")
    val html: String
)

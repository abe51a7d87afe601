/*
 * Holds the HTML string that Gson reads from the "value" key.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class CommunityGuidelinesTitleRemote(
    @SerializedName("value")
    val html: String
)

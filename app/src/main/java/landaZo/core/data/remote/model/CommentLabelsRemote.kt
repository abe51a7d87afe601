package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both section and ids are nullable, so either may be absent.
 */
data class CommentLabelsRemote(
    @JsonName("section") val section: String?,
    @JsonName("ids") val ids: List<String>?
)

package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Structurally identical to CursorRemote, but values of one never type-check as the other.
 */
data class CursoreRemote(
    @JsonName("offset") val offset: Int,
    @JsonName("count") val count: Int,
    @JsonName("has_next") val hasNext: Boolean
)

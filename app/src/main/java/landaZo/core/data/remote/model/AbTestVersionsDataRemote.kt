package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * AbTestVersionsDataRemote created to provide access to data provided from remote layer
 */
data class AbTestVersionsDataRemote(
    @JsonName("short_name") val testName: String?,
    @JsonName("version") val version: String?
)

package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * AbTestVersionsDataRemote created to provide access to data provided from remote layer
 */
data class AbTestVersionsDataRemote(
    @SerializedName("short_name") val testName: String?,
    @SerializedName("version") val version: String?
)

package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * AbTestDataRemote created to provide access to data provided from remote layer
 */
data class AbTestDataRemote(
    @SerializedName("test_name") val testName: String?,
    @SerializedName("group") val group: String?
)

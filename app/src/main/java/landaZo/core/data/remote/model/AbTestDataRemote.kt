package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * AbTestDataRemote created to provide access to data provided from remote layer
 */
data class AbTestDataRemote(
    @JsonName("test_name") val testName: String?,
    @JsonName("group") val group: String?
)

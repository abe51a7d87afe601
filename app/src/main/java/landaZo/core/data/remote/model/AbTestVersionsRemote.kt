/*
 * Gson model holding the version entries listed under the tests key.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class AbTestVersionsRemote(
    @SerializedName("tests") val abTestVersionsData: List<AbTestVersionsDataRemote>
)

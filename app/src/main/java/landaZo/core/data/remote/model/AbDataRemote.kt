package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * This wraps the "ab_data" JSON array, which is non-nullable unlike its entries' fields.
 */
data class AbDataRemote(
    @JsonName("ab_data") val abData: List<AbTestDataRemote>
)

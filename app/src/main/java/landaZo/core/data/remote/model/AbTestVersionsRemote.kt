package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * This maps the "tests" array, whose entries take their test name from "short_name".
 */
data class AbTestVersionsRemote(
    @JsonName("tests") val abTestVersionsData: List<AbTestVersionsDataRemote>
)

package landaZo.core.data.remote.model

import unnamed.JsonName

/**
 * This maps the "tests" array, whose entries take their test name from "short_name".
 */
data class AbTestVersionsRemote(
    @JsonName("tests") val abTestVersionsData: List<AbTestVersionsDataRemote>
)

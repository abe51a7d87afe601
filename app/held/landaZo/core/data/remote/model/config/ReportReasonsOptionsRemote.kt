package landaZo.core.data.remote.model.config

import unnamed.JsonName

/**
 * Mirrors the JSON object that wraps the "reasons" list.
 */
data class ReportReasonsOptionsRemote(
    @JsonName("reasons")
    val reasons: List<ReasonsRemote>
)

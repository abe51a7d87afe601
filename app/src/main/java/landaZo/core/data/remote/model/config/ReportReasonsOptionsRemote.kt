package landaZo.core.data.remote.model.config

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Mirrors the JSON object that wraps the "reasons" list.
 */
data class ReportReasonsOptionsRemote(
    @JsonName("reasons")
    val reasons: List<ReasonsRemote>
)

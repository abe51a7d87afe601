package landaZo.core.data.remote.model.config

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Mirrors the JSON object that wraps the "reasons" list.
 */
internal data class ReportReasonsOptionsRemote(
    @JsonName("reasons")
    val reasons: List<ReasonsRemote>
)

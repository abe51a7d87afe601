/*
 * Gson model that holds the list of report reasons read from the config's "reasons" key.
 */
package landaZo.core.data.remote.model.config

import com.google.gson.annotations.SerializedName

data class ReportReasonsOptionsRemote(
    @SerializedName("reasons")
    val reasons: List<ReasonsRemote>
)

/*
 * Adds the hostname under "h" and, once set, a remote flag under "rf" to the base request-timing
 * JSON.
 */
package unnamed

import org.json.JSONObject

internal data class ApsMetricsPerfAaxBidEvent(
    override val result: MetricsResult,
    private val hostname: String
) : RequestTiming(result) {

    private var remoteFlag: Boolean? = null

    override fun toJson(): JSONObject {
        return super.toJson().apply {
            put("h", hostname)
            // While the flag is null, including after setRemoteFlag(null), no "rf" key is written
            // at all.
            remoteFlag?.let { put("rf", it) }
        }
    }

    fun setRemoteFlag(remoteFlag: Boolean?) {
        this.remoteFlag = remoteFlag
    }
}

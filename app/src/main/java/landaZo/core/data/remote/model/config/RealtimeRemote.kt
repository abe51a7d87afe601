/*
 * Gson model of realtime config: a start timeout in milliseconds.
 */
package landaZo.core.data.remote.model.config

import com.google.gson.annotations.SerializedName

data class RealtimeRemote(
        @SerializedName("start_timeout_milliseconds") val startTimeoutMilliseconds: Int
)

package landaZo.core.data.remote.model.config

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Plain Int in milliseconds, with no range or zero check made here.
 */
data class RealtimeRemote(
        @JsonName("start_timeout_milliseconds") val startTimeoutMilliseconds: Int
)

package landaZo.core.data.remote.model.responses

import landaZo.core.data.remote.model.realtime.RealtimeDataRemote
import com.google.gson.annotations.SerializedName as JsonName

/**
 * data may be null, but next_fetch and timestamp map to non-nullable Long values with no default.
 */
internal data class RealtimeResponse(
    @JsonName(value = "data") val data: RealtimeDataRemote?,
    @JsonName(value = "next_fetch") val nextFetchTime: Long,
    @JsonName(value = "timestamp") val serverTime: Long
)

/*
 * Gson maps a reply onto RealtimeResponse. The reply holds an optional data payload plus two
 * server numbers kept as Long.
 */
package landaZo.core.data.remote.model.responses

import landaZo.core.data.remote.model.realtime.RealtimeDataRemote
import com.google.gson.annotations.SerializedName

/**
 * Because data is nullable, a reply without a payload still parses.
 */
internal data class RealtimeResponse(
    @SerializedName(value = "data") val data: RealtimeDataRemote?,
    @SerializedName(value = "next_fetch") val nextFetchTime: Long,
    @SerializedName(value = "timestamp") val serverTime: Long
)

package landaZo.core.data.remote.model.realtime

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Users and key may be null, but count is a non-null Int.
 */
data class RealtimeTypingUserRemote(
    @JsonName("users")
    val users: List<RealtimeUserRemote>?,
    @JsonName("count")
    val count: Int,
    @JsonName("key")
    val key: String?
)

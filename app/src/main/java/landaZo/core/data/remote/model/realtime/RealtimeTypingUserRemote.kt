/*
 * Describes one typing-users entry, pairing an optional user list and key with a separate count.
 */
package landaZo.core.data.remote.model.realtime

import com.google.gson.annotations.SerializedName

data class RealtimeTypingUserRemote(
    @SerializedName("users")
    val users: List<RealtimeUserRemote>?,
    @SerializedName("count")
    val count: Int,
    @SerializedName("key")
    val key: String?
)

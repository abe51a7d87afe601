/*
 * Holds the single count from one online users-count entry.
 */
package landaZo.core.data.remote.model.realtime

import com.google.gson.annotations.SerializedName

data class RealtimeOnlineViewingUsersRemote(
    @SerializedName("count")
    val count: Int
)

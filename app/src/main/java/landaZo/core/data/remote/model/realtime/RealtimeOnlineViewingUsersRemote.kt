package landaZo.core.data.remote.model.realtime

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only the viewer count is read from each online/users-count entry.
 */
data class RealtimeOnlineViewingUsersRemote(
    @JsonName("count")
    val count: Int
)

/*
 * Holds the Overall value from one typing-count entry.
 */
package landaZo.core.data.remote.model.realtime

import com.google.gson.annotations.SerializedName

data class RealtimeTypingCount(
    @SerializedName("Overall")
    val count: Int
)

package landaZo.core.data.remote.model.realtime

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The count property binds the capitalised JSON key "Overall", not "count".
 */
data class RealtimeTypingCount(
    @JsonName("Overall")
    val count: Int
)

package landaZo.core.data.remote.model.realtime

import unnamed.JsonName

/**
 * The count property binds the capitalised JSON key "Overall", not "count".
 */
data class RealtimeTypingCount(
    @JsonName("Overall")
    val count: Int
)

/*
 * Holds comment and reply counts, which Gson maps from the "comments" and "replies" JSON keys.
 */
package landaZo.common.model

import com.google.gson.annotations.SerializedName

data class ConversationCounters(
        @field:SerializedName("comments") val comments: Int,
        @field:SerializedName("replies") val replies: Int
)

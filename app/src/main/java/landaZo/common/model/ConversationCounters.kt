package landaZo.common.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Comment and reply counts are kept separately, mapped from the "comments" and "replies" keys.
 */
data class ConversationCounters(
        @field:JsonName("comments") val comments: Int,
        @field:JsonName("replies") val replies: Int
)

package landaZo.common.model

import unnamed.JsonName

/**
 * Comment and reply counts are kept separately, mapped from the "comments" and "replies" keys.
 */
data class ConversationCounters(
        @field:JsonName("comments") val comments: Int,
        @field:JsonName("replies") val replies: Int
)

package landaZo.core.domain.model.config

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Parceling stores the constant name, not the JsonName string.
 */
enum class VoteType {
    @JsonName("like")
    LIKE,

    @JsonName("updown")
    UP_DOWN,

    @JsonName("recommend")
    RECOMMEND,

    @JsonName("heart")
    HEART
}

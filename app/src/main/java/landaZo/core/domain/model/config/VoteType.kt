package landaZo.core.domain.model.config

import com.google.gson.annotations.SerializedName

/**
 * Parceling stores the constant name, not the SerializedName string.
 */
enum class VoteType {
    @SerializedName("like")
    LIKE,

    @SerializedName("updown")
    UP_DOWN,

    @SerializedName("recommend")
    RECOMMEND,

    @SerializedName("heart")
    HEART
}

package landaZo.core.domain.model.config

import com.google.gson.annotations.SerializedName

/**
 * Parceling stores the constant name, not the SerializedName string.
 */
enum class VotesPosition {
    @SerializedName("default")
    DEFAULT,

    @SerializedName("startBottom")
    START_BOTTOM,

    @SerializedName("endBottom")
    END_BOTTOM
}

package landaZo.core.domain.model.config

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Parceling stores the constant name, not the JsonName string.
 */
enum class VotesPosition {
    @JsonName("default")
    DEFAULT,

    @JsonName("startBottom")
    START_BOTTOM,

    @JsonName("endBottom")
    END_BOTTOM
}

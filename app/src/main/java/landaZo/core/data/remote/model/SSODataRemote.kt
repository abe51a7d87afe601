package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The JSON key is_subscriber maps to isSubscriber.
 */
internal data class SSODataRemote(
    @JsonName("is_subscriber")
    val isSubscriber: Boolean
)

/*
 * Holds the subscriber flag that Gson maps from the is_subscriber JSON field.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

internal data class SSODataRemote(
    @SerializedName("is_subscriber")
    val isSubscriber: Boolean
)

/*
 * Request body carrying a single host URL under the key host_url.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

data class AsyncRequest(
        @SerializedName("host_url")
        val hostUrl: String
)

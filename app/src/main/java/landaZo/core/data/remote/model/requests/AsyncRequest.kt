package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Carries one host URL, sent under the JSON key host_url.
 */
data class AsyncRequest(
        @JsonName("host_url")
        val hostUrl: String
)

package landaZo.core.data.remote.model.requests

import unnamed.JsonName

/**
 * Carries one host URL, sent under the JSON key host_url.
 */
data class AsyncRequest(
        @JsonName("host_url")
        val hostUrl: String
)

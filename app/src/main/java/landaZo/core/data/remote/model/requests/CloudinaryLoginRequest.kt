package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Wraps a single query string, sent under the JSON key query.
 */
internal data class CloudinaryLoginRequest(
        @JsonName("query")
        val query: String
)

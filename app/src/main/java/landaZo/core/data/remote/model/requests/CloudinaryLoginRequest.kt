/*
 * Gson request body wrapping a single query string under the key query.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

internal data class CloudinaryLoginRequest(
        @SerializedName("query")
        val query: String
)

package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both fields are required and go out under the keys event_type and entity_id.
 */
internal data class MarkAsReadNotoficationRequest(
    @JsonName("event_type") val eventType: String,
    @JsonName("entity_id") val entityId: String
)

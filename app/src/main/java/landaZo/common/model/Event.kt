package landaZo.common.model

import com.google.gson.annotations.SerializedName

/**
 * An SDK analytics event, as the analytics repository posts it to the gateway (AnalyticsService) and
 * LandaZoEventListener receives it: the event's name, the SDK part it came from, the post and the event's target.
 */
class Event(
    @SerializedName("type") val eventType: String,
    @SerializedName("source") val source: String,
    @SerializedName("post_id") val postId: String,
    @SerializedName("target_type") val targetType: String? = null,
)

/*
 * Holds one analytics event whose JSON keys come from the SerializedName annotations. Constructor
 * values are fixed, except itemType, which stays mutable. The body properties are assigned after
 * construction.
 */
package landaZo.common.model

import com.google.gson.annotations.SerializedName

/**
 * An SDK analytics event, as SendEventUseCase builds it, the analytics repository posts it to the gateway
 * (AnalyticsService) and LandaZoEventListener receives it: the fields the use case fills.
 */
class Event(
    @SerializedName("type") val eventType: String,
    @SerializedName("source") val source: String,
    @SerializedName("item_type") var itemType: String? = null,
    @SerializedName("placement") val placement: String? = null,
    @SerializedName("user_id_hashed") val userIdHashed: String? = null,
    @SerializedName("log_in_status") val logInStatus: String? = null,
    @SerializedName("log_in_type") val logInType: Boolean = false,
    @SerializedName("ad_id") val adId: String? = null,
    @SerializedName("ab_test_group") val abTestGroup: String? = null,
    @SerializedName("extra") val extra: Map<String, String> = emptyMap(),
) {
    /**
     * The body properties start as null. By default Gson omits null fields when it serializes, so
     * properties that are never set do not appear in the JSON.
     */
    @SerializedName("target_type") var targetType: String? = null
    @SerializedName("message_id") var messageId: String? = null
    @SerializedName("related_message_id") var relatedMessageId: String? = null
    @SerializedName("total_comments") var totalComments: Int? = null
    @SerializedName("item_id") var itemId: String? = null
    @SerializedName("target_id") var targetId: String? = null
    @SerializedName("segment") var segment: String? = null
    /**
     * count is a nullable Long, whereas totalComments is an Int.
     */
    @SerializedName("count") var count: Long? = null
    @SerializedName("engine_status") var engineStatus: String? = null
    @SerializedName("in_view") var inView: String? = null
    @SerializedName("engine_vendor_name") var engineVendorName: String? = null
    @SerializedName("target_url") var targetUrl: String? = null
    /**
     * Maps to user_id, a separate key from the constructor's user_id_hashed.
     */
    @SerializedName("user_id") var userId: String? = null
}

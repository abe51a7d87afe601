package landaZo.core.data.remote.model.config

import landaZo.core.data.remote.model.CommunityGuidelinesTitleRemote
import landaZo.core.data.remote.model.decoders.StringToMapDecoder
import landaZo.core.domain.model.OWSubscriberBadgeConfiguration
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * JSON keys mix snake_case and camelCase, so each SerializedName must match the server key exactly.
 * Typing interval is in seconds but status fetch interval is in milliseconds. The edit option
 * defaults to true, unlike the other flags. Overrides are decoded by StringToMapDecoder, not field
 * by field.
 */
data class ConversationConfigRemote(
    @SerializedName("notify_typing_interval_sec") val notifyTypingIntervalSec: Int,
    @SerializedName("communityGuidelinesEnabled") val communityGuidelinesEnabled: Boolean?,
    @SerializedName("communityGuidelinesTitle") val communityGuidelinesTitle: CommunityGuidelinesTitleRemote?,
    @JsonAdapter(StringToMapDecoder::class)
    @SerializedName("translation_text_overrides")
    var translationTextOverrides: Map<String, Map<String, Any>>? = null,
    @SerializedName("disable_image_upload_button") val disableImageUploadButton: Boolean,
    @SerializedName("disable_vote_down") val disableVoteDown: Boolean = false,
    @SerializedName("disable_vote_up") val disableVoteUp: Boolean = false,
    @SerializedName("enable_tabs") val enableTabs: Boolean = false,
    @SerializedName("subscriber_badge") val subscriberBadge: OWSubscriberBadgeConfiguration?,
    @SerializedName("disable_online_dot_indicator") val disableOnlineDotIndicator: Boolean = false,
    @SerializedName("disable_share") val disableShareComment: Boolean = false,
    @SerializedName("showCommentEditOption") val showCommentEditOption: Boolean = true,
    @SerializedName("status_fetch_retry_count") val statusFetchRetryCount: Int,
    @SerializedName("status_fetch_interval_in_ms") val statusFetchIntervalInMs: Long,
    @SerializedName("isAppealEnabled") val isAppealEnabled: Boolean,
)

package landaZo.core.data.remote.model.config

import landaZo.core.data.remote.model.CommunityGuidelinesTitleRemote
import landaZo.core.data.remote.model.decoders.StringToMapDecoder
import landaZo.core.domain.model.OWSubscriberBadgeConfiguration
import com.google.gson.annotations.JsonAdapter as JsonDecoder
import com.google.gson.annotations.SerializedName as JsonName

/**
 * JSON keys mix snake_case and camelCase, so each JsonName must match the server key exactly.
 * Typing interval is in seconds but status fetch interval is in milliseconds. The edit option
 * defaults to true, unlike the other flags. Overrides are decoded by StringToMapDecoder, not field
 * by field.
 */
data class ConversationConfigRemote(
    @JsonName("notify_typing_interval_sec") val notifyTypingIntervalSec: Int,
    @JsonName("communityGuidelinesEnabled") val communityGuidelinesEnabled: Boolean?,
    @JsonName("communityGuidelinesTitle") val communityGuidelinesTitle: CommunityGuidelinesTitleRemote?,
    @JsonDecoder(StringToMapDecoder::class)
    @JsonName("translation_text_overrides")
    var translationTextOverrides: Map<String, Map<String, Any>>? = null,
    @JsonName("disable_image_upload_button") val disableImageUploadButton: Boolean,
    @JsonName("disable_vote_down") val disableVoteDown: Boolean = false,
    @JsonName("disable_vote_up") val disableVoteUp: Boolean = false,
    @JsonName("enable_tabs") val enableTabs: Boolean = false,
    @JsonName("subscriber_badge") val subscriberBadge: OWSubscriberBadgeConfiguration?,
    @JsonName("disable_online_dot_indicator") val disableOnlineDotIndicator: Boolean = false,
    @JsonName("disable_share") val disableShareComment: Boolean = false,
    @JsonName("showCommentEditOption") val showCommentEditOption: Boolean = true,
    @JsonName("status_fetch_retry_count") val statusFetchRetryCount: Int,
    @JsonName("status_fetch_interval_in_ms") val statusFetchIntervalInMs: Long,
    @JsonName("isAppealEnabled") val isAppealEnabled: Boolean,
)

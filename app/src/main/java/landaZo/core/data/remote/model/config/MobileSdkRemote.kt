package landaZo.core.data.remote.model.config

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Each property is bound to the snake_case key in its JsonName annotation. The constructor must be
 * given isEnabled, configValidationTimeSeconds, the three URLs, pubmaticConfig,
 * shouldShowCommentCounter and commentCounterCharactersLimit, since they have no defaults. Most
 * flags default to false, but isPostGifEnabled and shouldShowReportReasonsCounter default to true.
 * reportReasonsCounterMaxLength defaults to 280, and appPlayStoreUrl defaults to an empty string,
 * not null.
 */
data class MobileSdkRemote(
    @JsonName("enabled") val isEnabled: Boolean,
    @JsonName("locale") val locale: String? = null,
    @JsonName("realtime_enabled") val isRealTimeEnabled: Boolean = false,
    @JsonName("blitz_enabled") val isBlitzEnabled: Boolean = false,
    @JsonName("typing_enabled") val isTypingEnabled: Boolean = false,
    @JsonName("login_ui_enabled") val isLoginUIEnabled: Boolean = false,
    @JsonName("profile_enabled") val isProfileEnabled: Boolean = false,
    @JsonName("disable_interstitial_on_login") val disableInterstitialOnLogin: Boolean = false,
    @JsonName("config_validation_time_seconds") val configValidationTimeSeconds: Long,
    @JsonName("openweb_website_url") val openWebWebsiteUrl: String,
    @JsonName("openweb_privacy_url") val openWebPrivacyUrl: String,
    @JsonName("openweb_terms_url") val openWebTermsUrl: String,

    @JsonName("ads_web_view_config_v2") val adsWebViewConfig: AdsWebViewConfigRemote? = null,
    @JsonName("interstitial_enabled") val isInterstitialEnabled: Boolean = false,
    @JsonName("social_connect_enabled") val isSocialLoginEnabled: Boolean = false,
    @JsonName("pre_conversation_banner_enabled") val isPreConversationBannerEnabled: Boolean = false,
    @JsonName("play_store_url") val appPlayStoreUrl: String = "",

    @JsonName("pubmatic_config")
    val pubmaticConfig: PubmaticConfigRemote,

    @JsonName("web_ads_enabled")
    val isWebAdsEnabled: Boolean = false,
    @JsonName("disable_ads_for_subscribers")
    val disableAdsForSubscribers: Boolean = false,

    @JsonName("should_show_comment_counter")
    val shouldShowCommentCounter: Boolean,
    @JsonName("comment_counter_characters_limit")
    val commentCounterCharactersLimit : Int,
    @JsonName("post_gif_enabled")
    val isPostGifEnabled : Boolean = true,
    @JsonName("report_reasons_support")
    val reportReasonsSupport : Boolean = false,
    @JsonName("should_show_report_reasons_counter")
    val shouldShowReportReasonsCounter  : Boolean  = true,
    @JsonName("report_reasons_counter_max_length")
    val reportReasonsCounterMaxLength  : Int = 280,
    @JsonName("share_button_style")
    val shareButtonStyle : String? = null)

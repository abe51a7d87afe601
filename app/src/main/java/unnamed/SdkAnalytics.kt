package unnamed

import landaZo.common.model.Event
import landaZo.core.data.remote.model.responses.LandaZoResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

// The comments SDK's analytics as the login screen's tracking (TrackLoginScreenViewedCoroutine,
// TrackLoginFailureContinuation, TrackLoginScreenClickedLambda, SendEventUseCase) calls it and AnalyticsRemoteDataSource sends it: written from those callers.

/** The SDK's analytics events, each with the name the gateway receives. */
enum class AnalyticsEventType(val value: String) {
    REGISTRATION_SCREEN_VIEWED("registration-screen-viewed"),
    REGISTRATION_SCREEN_FAILURE("registration-screen-failure"),
    REGISTRATION_SCREEN_CLICKED("registration-screen-clicked"),
    ADS_IN_VIEW("ads-in-view"),
    ARTICLE_RELATED_WIDGET_IMPRESSION("article-related-widget-impression"),
    ARTICLE_WIDGET_IMPRESSION("article-widget-impression"),
    COMMENT_REPORT_CLICKED("comment-report-clicked"),
    CONVERSATION_AWARENESS_IMPRESSION("conversation-awareness-impression"),
    ENGINE_MODERATION("engine-moderation"),
    FIRST_IMPRESSION("first-impression"),
    FIRST_IMPRESSION_FOR_CONVERSATION_ADAPTER("first-impression-for-conversation-adapter"),
    IMPRESSION("impression"),
    IMPRESSION_FOR_CONVERSATION_ADAPTER("impression-for-conversation-adapter"),
    IMPRESSION_FOR_LAUNCHER("impression-for-launcher"),
    IMPRESSION_FOR_MAIN_VIEW("impression-for-main-view"),
    LINK_CLICK("link-click"),
    LOGIN("login"),
    LOGIN_CANCEL("login-cancel"),
    LOGIN_COMPLETE("login-complete"),
    LOGIN_OPEN("login-open"),
    LOGIN_START("login-start"),
    NOTIFICATION_IMPRESSION("notification-impression"),
    OPEN_ARTICLE_WIDGET("open-article-widget"),
    OPEN_FULL_ARTICLE("open-full-article"),
    READ_ONLY("read-only"),
    READ_ONLY_IMPRESSION("read-only-impression"),
    READ_TICKER("read-ticker"),
    REPLY_IMPRESSION("reply-impression"),
    REPLY_TOU("reply-tou"),
    REPORT_COMMENT("report-comment"),
    SETTINGS_ENGAGEMENTS_IMPRESSION("settings-engagements-impression"),
    TERM_OF_USE_CLICK("term-of-use-click"),
    TERM_OF_USE_SHOW("term-of-use-show"),
    TIME_IN_VIEW("time-in-view"),
    VIEW_PROFILE_401("view-profile-401"),
    VIEW_URL("view-url"),
    VIEW_USER_PROFILE("view-user-profile"),
    VISITOR_MANAGER_REPLY_IMPRESSION("visitor-manager-reply-impression"),
    VISITOR_REPLY_IMPRESSION("visitor-reply-impression"),
    VISITOR_REPLY_IMPRESSION_READ_ONLY("visitor-reply-impression-read-only"),
    VISUAL_CUE_CLICK("visual-cue-click"),
}

/** What an event is tracked for (the post, the event's target ...), as SendEventUseCase takes it. */
typealias AnalyticsParams = SendEventUseCase.AnalyticsParams

/** The comments gateway's analytics endpoint, as AnalyticsRemoteDataSource calls it. */
interface AnalyticsService {
    @POST("analytics/event")
    suspend fun sendEvent(@Header("x-device-id") deviceId: String, @Body event: Event)
}

/** Sends a post's events through the gateway with this device's id (the gateway's call takes the device and the event). */
class AnalyticsRepository(
    private val remote: AnalyticsRemoteDataSource,
    private val deviceId: () -> String,
) {
    suspend fun sendEvent(@Suppress("UNUSED_PARAMETER") postId: String, event: Event): LandaZoResponse<Unit> =
        remote.sendAnalyticsEvent(deviceId(), event)
}

/**
 * Hands each SDK event to the host's listener, the one the host set on the SDK (LandaZoSdk2.reporter): written from
 * its caller, SendEventUseCase (after the repository call, for every event built).
 */
class TrackEventDelegate {
    fun send(sortOrder: AnalyticsEventType, event: Event) {
        LandaZoSdk2.getInstance().reporter?.onEvent(sortOrder, event)
    }
}

package unnamed

import landaZo.common.model.Event
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.appenum.analytics.SourceType
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

// The comments SDK's analytics as the login screen's tracking (TrackLoginScreenViewedCoroutine,
// TrackLoginFailureContinuation, TrackLoginScreenClickedLambda) calls it and AnalyticsRemoteDataSource sends it: written from those callers.

/** The SDK's analytics events, each with the name the gateway receives. */
enum class AnalyticsEventType(val value: String) {
    REGISTRATION_SCREEN_VIEWED("registration-screen-viewed"),
    REGISTRATION_SCREEN_FAILURE("registration-screen-failure"),
    REGISTRATION_SCREEN_CLICKED("registration-screen-clicked"),
}

/** What an event is tracked for: the post, and the event's target (e.g. the sign-in network). */
data class AnalyticsParams(
    val postId: String,
    val targetType: String? = null,
)

/** The comments gateway's analytics endpoint, as AnalyticsRemoteDataSource calls it. */
interface AnalyticsService {
    @POST("analytics/event")
    suspend fun sendEvent(@Header("x-device-id") deviceId: String, @Body event: Event)
}

/** Sends events through the gateway with this device's id. */
class AnalyticsRepository(
    private val remote: AnalyticsRemoteDataSource,
    private val deviceId: () -> String,
) {
    suspend fun sendEvent(event: Event): LandaZoResponse<Unit> = remote.sendAnalyticsEvent(deviceId(), event)
}

/**
 * The SDK screens' event tracker (the view models' eventTracker, the held SendEventUseCase's sendEvent): builds the
 * event, sends it to the gateway, then hands it to the host's listener ([TrackEventDelegate]).
 */
class SdkEventTracker(private val analyticsRepository: AnalyticsRepository, private val trackEventDelegate: TrackEventDelegate) {
    suspend fun track(type: AnalyticsEventType, params: AnalyticsParams) {
        val event = Event(type.value, SourceType.CONVERSATION.source, params.postId, params.targetType)
        analyticsRepository.sendEvent(event)
        trackEventDelegate.send(type, event)
    }
}

/**
 * Hands each SDK event to the host's listener, the one the host set on the SDK (LandaZoSdk2.reporter): written from
 * its caller, the held SendEventUseCase (after the repository call, for every event built).
 */
class TrackEventDelegate {
    fun send(sortOrder: AnalyticsEventType, event: Event) {
        LandaZoSdk2.getInstance().reporter?.onEvent(sortOrder, event)
    }
}

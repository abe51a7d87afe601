package unnamed

import android.os.Build
import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import landaZo.common.api.model.analytics.OWBIAnalyticEvent
import landaZo.core.data.remote.model.analytics.AnalyticEvent
import landaZo.core.data.remote.model.analytics.AnalyticEventGroup
import landaZo.core.data.remote.model.analytics.AnalyticEventPayload
import landaZo.core.data.remote.model.analytics.AnalyticEventServerGeneralData
import landaZo.core.data.remote.model.analytics.AnalyticEventType
import landaZo.core.data.remote.model.analytics.PlatformType
import landaZo.core.data.remote.model.analytics.ProductSource
import landaZo.core.data.remote.model.analytics.UserStatus
import landaZo.core.domain.appenum.analytics.SourceType
import retrofit2.http.Body
import retrofit2.http.POST

/** The comments gateway's BI endpoint, as SendBIEventUseCase calls it (the path is chosen here: nothing else names one). */
internal interface BIAnalyticsService {
    @POST("analytics/bi")
    suspend fun sendEvent(@Body event: AnalyticEvent)
}

/**
 * Sends the SDK's BI events (OWBIAnalyticEvent) to the gateway as AnalyticEvent, with the general data the gateway's
 * headers carry (LandaZoHeadersInterceptor). Its caller is the conversation's login prompt tap
 * (ConversationViewModel), the one BI event the SDK's screens send.
 */
internal class SendBIEventUseCase(
    private val service: BIAnalyticsService,
    private val userRepository: UserRepository,
    private val session: UserSession,
    private val resourceProvider: ResourceProvider,
) {
    suspend fun sendEvent(event: OWBIAnalyticEvent, postId: String, articleUrl: String?) {
        val (type, group) = when (event) {
            OWBIAnalyticEvent.LoginPromptClicked -> AnalyticEventType.LOGIN_PROMPT_CLICKED to AnalyticEventGroup.AUTH
            else -> return
        }
        val context = resourceProvider.context
        val generalData = AnalyticEventServerGeneralData(
            spotId = session.getSpotId(),
            postId = postId,
            articleUrl = articleUrl.orEmpty(),
            pageViewId = session.getPageViewId(),
            userStatus = if (userRepository.isRegistered()) UserStatus.REGISTERED else UserStatus.GUEST,
            userId = userRepository.getUserId().orEmpty(),
            deviceId = session.getDeviceId(),
            guid = session.getDeviceId(),
            platform = PlatformType.ANDROID,
            platformVersion = Build.VERSION.SDK_INT.toString(),
            sdkVersion = "1.25.1",
            hostAppVersion = resourceProvider.getAppVersion(),
            hostAppScheme = context.packageName,
            deviceType = if (context.resources.configuration.smallestScreenWidthDp >= 600) "tablet" else "phone",
        )
        val analyticEvent = AnalyticEvent(
            type, group, System.currentTimeMillis(), ProductSource.CONVERSATION, SourceType.CONVERSATION,
            AnalyticEventPayload(), generalData
        )
        // As AnalyticsRemoteDataSource: a failed send is dropped, the tap goes on.
        try {
            service.sendEvent(analyticEvent)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Log.w("SendBIEventUseCase", "BI event not sent", exception)
        }
    }
}

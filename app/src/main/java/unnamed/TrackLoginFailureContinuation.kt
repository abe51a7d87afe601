/*
 * Sends a registration-screen failure event with the post id and, when present, the connect type's
 * name.
 */
package unnamed

import java.util.Locale
import kotlin.coroutines.Continuation

import landaZo.core.domain.model.LandaZoConnect
import landaZo.core.domain.model.LandaZoConnectType

class TrackLoginFailureContinuation(
    val viewModel: LoginViewModel
) : suspend () -> Unit {
    /**
     * Ignores the continuation and delegates to the primary constructor.
     */
    constructor(viewModel: LoginViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke() {
        val eventTracker = viewModel.eventTracker
        val event = AnalyticsEventType.REGISTRATION_SCREEN_FAILURE
        val postId = viewModel.postId()
        val connect: LandaZoConnect? = viewModel.landaZoConnect
        val connectType: LandaZoConnectType? = connect?.type
        // Locale.ENGLISH keeps the lowercase result independent of the device locale. A missing
        // connect leaves targetType null.
        val typeName = connectType?.name?.lowercase(Locale.ENGLISH)
        eventTracker.sendEvent(event, AnalyticsParams(postId = postId, targetType = typeName))
    }
}

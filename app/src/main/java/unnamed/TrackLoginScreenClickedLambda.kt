package unnamed

import java.util.Locale

class TrackLoginScreenClickedLambda(private val `owner`: LoginViewModel) : suspend () -> Unit {
  override suspend fun invoke() {
    // targetType is null when landaZoConnect or its type is null. Locale.ENGLISH keeps the
    // lowercasing independent of the device locale.
    owner.eventTracker.sendEvent(AnalyticsEventType.REGISTRATION_SCREEN_CLICKED,
        AnalyticsParams(postId = owner.postId(), targetType =
        owner.landaZoConnect?.type?.name?.lowercase(Locale.ENGLISH)))
  }
}

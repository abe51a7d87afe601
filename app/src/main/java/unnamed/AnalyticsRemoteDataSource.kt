/*
 * Sends one analytics event and turns any failure into an error result rather than throwing.
 */
package unnamed

import landaZo.common.model.Event
import landaZo.core.data.remote.model.responses.LandaZoResponse

class AnalyticsRemoteDataSource(
  val analyticsService: AnalyticsService,
) {
  suspend fun sendAnalyticsEvent(deviceId: String, event: Event): LandaZoResponse<Unit> {
    return try {
      analyticsService.sendEvent(deviceId, event)
      LandaZoResponse.Success(Unit)
    } catch (exception: kotlinx.coroutines.CancellationException) {
      // Rethrown so cancellation stops the coroutine instead of becoming an error result.
      throw exception
    } catch (exception: Exception) {
      LandaZoResponse.Error(exception)
    }
  }
}

/*
 * Sends one ENGINE_STATUS analytics event whose params carry the engine id as postId along with
 * the MONETIZATION_LOAD status. It suspends until sendEvent returns.
 */
package unnamed

import landaZo.core.domain.appenum.analytics.EngineStatus

internal suspend fun AdsScope.trackEngineMonetizationLoaded(engineId: String) {
    val engineLoadParams =
        SendEventUseCase.AnalyticsParams(
            postId = engineId,
            engineStatus = EngineStatus.MONETIZATION_LOAD,
        )
    sendEventUseCase.sendEvent(
        eventName = SortOrder.ENGINE_STATUS,
        shareParams = engineLoadParams,
    )
}

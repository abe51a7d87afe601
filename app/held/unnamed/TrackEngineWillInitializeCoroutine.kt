/*
 * Reports that the named engine is about to initialize, sending the name as postId.
 */
package unnamed

import landaZo.core.domain.appenum.analytics.EngineStatus

suspend fun trackEngineWillInitializeCoroutine(
	scope: LandaZoAdsScope,
	engineName: String
) {
	scope.sendEventUseCase.sendEvent(
		SortOrder.ENGINE_STATUS,
		SendEventUseCase.AnalyticsParams(
			postId = engineName,
			engineStatus = EngineStatus.WILL_INITIALIZE
		)
	)
}

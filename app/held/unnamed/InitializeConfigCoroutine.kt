package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.config.Config

/**
 * Loads the config from cache or fresh depending on useCache, then sends an APP_INITIALIZED event
 * and marks the coordinator initialized. The callback receives the response on the main
 * dispatcher. The result is true only for a success whose mobile SDK is enabled.
 */
suspend fun initializeConfig(
    useCache: Boolean,
    coordinator: LandaZoCoordinatorImpl,
    spotKey: String,
    postId: String,
    callback: (LandaZoResponse<Config>) -> Unit
): Boolean {
    val landaZoResponse = if (useCache) {
        coordinator.getConfigUseCase.getConfig(
            spotPostIds = SpotPostIds(
                spotKey = spotKey,
                postId = postId
            )
        )
    } else {
        coordinator.getConfigUseCase.initializeConfig(
            spotPostIds = SpotPostIds(spotKey = spotKey, postId = postId)
        )
    }
    coordinator.sendEventUseCase.sendEvent(
        event = AnalyticsEvent.APP_INITIALIZED,
        parameters = AnalyticsParams(postId = postId)
    )
    // Set even when the response is not a success.
    coordinator.isInitialized = true
    withContext(coordinator.dispatcherProvider.main) {
        callback(landaZoResponse)
    }
    // A null mobileSdk or an isEnabled other than true gives false.
    return landaZoResponse is LandaZoResponse.Success && landaZoResponse.data.mobileSdk?.isEnabled == true
}

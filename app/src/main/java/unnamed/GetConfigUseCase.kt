/*
 * Loads a Config for a spot and post, then runs follow-up requests whose errors replace the
 * result. getConfig reads through getConfig and getInitializationRequests, which also updates the
 * login state from the fetched user. initializeConfig clears stored ad data and fetches fresh data
 * through fetchConfig and fetchInitializationRequests, which also caches the A/B test versions.
 * Any Error stops the chain and is returned; otherwise the original config response is returned.
 */
package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.AbTestVersionData
import landaZo.core.domain.model.AdConfig
import landaZo.core.domain.model.config.Config

class GetConfigUseCase(
    val authorizationRepository: AuthorizationRepository,
    val configRepository: ConfigRepository,
    val adsRepository: AdsRepository,
    val abTestGroupsRepository: AbTestGroupRepository,
    val getUserUseCase: GetUserUseCase
) {

    suspend fun getConfig(spotPostIds: SpotPostIds): LandaZoResponse<Config> {
        val configResponse = configRepository.getConfig(spotPostIds.spotId, spotPostIds.postId)

        return getInitializationRequests(spotPostIds.postId, configResponse)
    }

    /**
     * The ad config and last fetch time are cleared before the fetch, so they stay cleared even if
     * fetchConfig returns an Error.
     */
    suspend fun initializeConfig(spotPostIds: SpotPostIds): LandaZoResponse<Config> {
        adsRepository.clearAdConfig()
        adsRepository.clearLastFetchConfigTime()

        val configResponse = configRepository.fetchConfig(spotPostIds.spotId, spotPostIds.postId)

        return fetchInitializationRequests(spotPostIds.postId, configResponse)
    }

    /**
     * Reads only the cached config. An Error, or missing abTestVersions, yields an empty set.
     */
    fun getAbTestVersions(): Set<AbTestVersionData> {
        return when (val configResponse = configRepository.getCachedConfig()) {
            is LandaZoResponse.Success -> {
                configResponse.data.abTestVersions?.abTestVersionsData ?: setOf()
            }

            is LandaZoResponse.Error -> {
                setOf()
            }
        }
    }

    suspend fun getInitializationRequests(
        postId: String,
        configResponse: LandaZoResponse<Config>
    ): LandaZoResponse<Config> {
        // A config Error is returned unchanged, so neither ads nor the user are requested.
        if (configResponse is LandaZoResponse.Error) return configResponse

        if (configResponse is LandaZoResponse.Success) {
            if (configResponse.data.init?.monetized == true) {
                val adConfigResponse: LandaZoResponse<AdConfig?> =
                    adsRepository.getAdConfigData(postId)
                // The ad failure is rewrapped as an Error of Config that carries the same error. A
                // successful ad result is not used any further here.
                if (adConfigResponse is LandaZoResponse.Error) {
                    return LandaZoResponse.Error(adConfigResponse.error)
                }

                // A/B test groups are only requested for monetized configs here
                abTestGroupsRepository.getAbTestGroups(
                    postId,
                    configResponse.data.abTestVersions?.abTestVersionsData ?: setOf()
                )
            }

            // Set for every successful config. A missing mobileSdk or flag enables it.
            TagLogger.enabled =
                configResponse.data.mobileSdk?.isCrashCatchToolEnabled ?: true
        }

        // Example: registered true stores LOGGEDIN and returns the config. A user Error replaces
        // the config with that error, even though the ad config and A/B groups were already
        // requested.
        return when (val userResponse = getUserUseCase.fetchUser(postId)) {
            is LandaZoResponse.Success -> {
                val loginState =
                    if (userResponse.data.registered) LoginState.LOGGEDIN else LoginState.LOGOUT
                authorizationRepository.updateLoginStatus(loginState)

                configResponse
            }

            is LandaZoResponse.Error -> {
                LandaZoResponse.Error(userResponse.error)
            }
        }
    }

    suspend fun fetchInitializationRequests(
        postId: String,
        configResponse: LandaZoResponse<Config>
    ): LandaZoResponse<Config> {
        if (configResponse is LandaZoResponse.Error) return configResponse

        if (configResponse is LandaZoResponse.Success) {
            if (configResponse.data.init?.monetized == true) {
                val adConfigResponse: LandaZoResponse<AdConfig?> =
                    adsRepository.fetchAdConfigData(postId)
                if (adConfigResponse is LandaZoResponse.Error) {
                    return LandaZoResponse.Error(adConfigResponse.error)
                }
            }

            // A missing abTestVersions gives an empty set, which is still passed to
            // getAbTestGroups and saved with updateCache.
            val abTestVersions = configResponse.data.abTestVersions?.abTestVersionsData ?: setOf()
            abTestGroupsRepository.getAbTestGroups(postId, abTestVersions)

            Logger.debug("Saving test versions: $abTestVersions")
            abTestGroupsRepository.updateCache(abTestVersions)

            TagLogger.enabled =
                configResponse.data.mobileSdk?.isCrashCatchToolEnabled ?: true
        }

        // The A/B group result is not checked, so only config or ad config errors can change what
        // is returned.
        return configResponse
    }

    class SpotPostIds(val spotId: String, val postId: String)

}

/*
 * Serves A/B test group assignments and caches them locally. It refetches from the remote source
 * only when the cache is empty or the requested versions differ from the cached ones.
 * getAbTestGroups does this check under a mutex, and the two lookup methods call it and then pick
 * one test out of the result by name.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.appenum.AdProviderType
import landaZo.core.domain.model.AbTestData
import landaZo.core.domain.model.AbTestVersionData

class AbTestGroupRepository(
    val abTestGroupRemoteDataSource: AbTestGroupsRepository,
    val abTestGroupLocalDataSource: AbTestLocalDataSource
) {

    /**
     * Serialises getAbTestGroups so that the read, compare, fetch and save steps run for one
     * caller at a time; the returns inside withLock still release it.
     */
    val scope = Mutex()

    suspend fun getAbTestGroups(
        arenaId: String,
        versions: Set<AbTestVersionData>,
    ): LandaZoResponse<List<AbTestData>> {
        return scope.withLock {
            val cachedGroups = abTestGroupLocalDataSource.getCachedGroups()
            // compare the requested versions with the cached versions
            val cachedVersions: Set<AbTestVersionData> = abTestGroupLocalDataSource.getCachedVersions()
            // Any difference triggers a refetch, so cached {v1} against requested {v1, v2}
            // refetches, as does an empty group or version cache.
            val shouldRefetch = cachedGroups.isEmpty() || cachedVersions.isEmpty() || versions != cachedVersions
            AppLogger.debug("Should I refetch ab test configuration? - $shouldRefetch")
            if (shouldRefetch) {
                AppLogger.debug("Fetching new test info from server")
                val groupsResponse = abTestGroupRemoteDataSource.fetchAbTestGroups(arenaId)
                // On a remote error, any stale cached groups are returned as Success; the error
                // reaches the caller only when the cache is empty.
                when (groupsResponse) {
                    is LandaZoResponse.Success -> {
                        AppLogger.debug("Got all new test data from server, saving it locally")
                        abTestGroupLocalDataSource.saveGroups(groupsResponse.data)
                        return groupsResponse
                    }
                    is LandaZoResponse.Error -> return if (cachedGroups.isNotEmpty()) LandaZoResponse.Success(cachedGroups) else groupsResponse
                }
            } else {
                return LandaZoResponse.Success(cachedGroups)
            }
        }
    }

    suspend fun getAdProviderType(
        arenaId: String,
        isWebViewAdsEnabled: Boolean,
        versions: Set<AbTestVersionData>,
    ): AdProviderType {
        val adsGroupResponse = getAbTestGroups(arenaId, versions)
        if (adsGroupResponse is LandaZoResponse.Success) {
            val adsGroup = adsGroupResponse.data.find {
                it.testName == "55"
            }

            // Group B falls back to Google ads when web view ads are disabled; a missing test "55"
            // or an unlisted group gives NO_ADS.
            val adProviderType = when (adsGroup?.group) {
                "A" -> AdProviderType.GOOGLE_ADS
                "B" -> if (isWebViewAdsEnabled) AdProviderType.WEB_VIEW_ADS else AdProviderType.GOOGLE_ADS
                "C" -> AdProviderType.PUBMATIC_ADS
                else -> AdProviderType.NO_ADS
            }

            return adProviderType
        }
        // Reached only when getAbTestGroups returned an error, which means there was no cache to
        // fall back on.
        return AdProviderType.NO_ADS
    }

    suspend fun getRelevantAdsWebViewData(
        arenaId: String,
        versions: Set<AbTestVersionData>,
    ): String? {
        val relevantAdsGroupResponse = getAbTestGroups(arenaId, versions)
        if (relevantAdsGroupResponse is LandaZoResponse.Success) {
            val relevantAdsGroup: AbTestData? = relevantAdsGroupResponse.data.find {
                it.testName == "56"
            }
            // Returns the group string of test "56" unchanged, or null when that test is absent or
            // the lookup failed.
            return relevantAdsGroup?.group
        }
        return null
    }
}

/*
 * Serves ad configuration per spot id from a local cache or the remote source, with a mutex so
 * that only one fetch or read runs at a time. getAdConfigData returns the cached config while it
 * is within the timeout; otherwise it fetches remotely and caches any success. fetchAdConfigData
 * always fetches, caches any success, and on error falls back to the cached config.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.AdConfig

class AdsRepository(
    val adsRemoteDataSourceImpl: AdConfigRepository,
    val adsLocalDataSource: AdConfigCache,
    val configValidationTimeHandler: SessionTimeoutConfig
) {

    val mutex = Mutex()

    suspend fun fetchAdConfigData(spotId: String): LandaZoResponse<AdConfig> {
        // kotlinx Mutex is not reentrant, so loadAdConfigAndSaveLocally takes no lock itself and
        // relies on this caller to hold it.
        mutex.lock(null)
        try {
            return loadAdConfigAndSaveLocally(spotId)
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun getAdConfigData(spotId: String): LandaZoResponse<AdConfig> {
        mutex.lock(null)
        try {
            val cachedConfig = adsLocalDataSource.get()
            if (cachedConfig != null &&
                configValidationTimeHandler.timeoutSeconds * 1000L + cachedConfig.lastRefreshedTime > System.currentTimeMillis()
            ) {
                return LandaZoResponse.Success(cachedConfig)
            }
            val response = adsRemoteDataSourceImpl.getAdConfigData(spotId)
            if (response is LandaZoResponse.Success) {
                adsLocalDataSource.set(response.data)
            }
            return response
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun loadAdConfigAndSaveLocally(spotId: String): LandaZoResponse<AdConfig> {
        return when (val result = adsRemoteDataSourceImpl.getAdConfigData(spotId)) {
            is LandaZoResponse.Success -> {
                val adConfig = result.data
                adsLocalDataSource.set(adConfig)
                result
            }

            is LandaZoResponse.Error -> {
                // On a remote error, any cached config is returned as a success regardless of its
                // age, and the error comes back only when the cache is empty.
                adsLocalDataSource.get()
                    ?.let { return LandaZoResponse.Success(data = it) }
                result
            }
        }
    }
}

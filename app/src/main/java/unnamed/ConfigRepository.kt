/*
 * Serves the config from a local cache or the remote source, and runs both suspend getters under
 * one mutex. getConfig reuses the cache while it is younger than the shared timeout and otherwise
 * loads; fetchConfig always loads. A successful load saves the config and may update the timeout,
 * while a failed load falls back to any cached copy.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.exceptions.SdkDisabledException
import landaZo.core.domain.model.config.Config

class ConfigRepository internal constructor(
    private val localDataSource: ConfigProvider,
    private val remoteDataSource: ConfigRemoteDataSource,
    private val configValidationTimeHandler: SessionTimeoutConfig
) {
    /**
     * Both suspend getters hold this lock, so a remote load and its cache write finish before the
     * next of them reads the cache.
     */
    private val scope = Mutex()

    suspend fun fetchConfig(spotId: String, authType: String): LandaZoResponse<Config> =
        scope.withLock {
            loadConfigAndSaveLocally(spotId, authType)
        }

    suspend fun getConfig(spotId: String, authType: String): LandaZoResponse<Config> =
        scope.withLock {
            val localConfig = localDataSource.getConfig()
            // The cached config is used while it is younger than the validation timeout
            val isValidatyConfig = localConfig != null &&
                configValidationTimeHandler.timeoutSeconds * 1000L + localConfig.lastRefreshedTime > System.currentTimeMillis()

            // E.g. with a 1800 s timeout and a refresh time of t ms, the cache is served until t +
            // 1,800,000 ms.
            return@withLock when {
                localConfig != null && isValidatyConfig -> LandaZoResponse.Success(localConfig)
                else -> loadConfigAndSaveLocally(spotId, authType)
            }
        }

    /**
     * Reads only the cache, without the lock or the network; an empty cache is reported as SDK
     * disabled.
     */
    fun getCachedConfig(): LandaZoResponse<Config> {
        val localConfig = localDataSource.getConfig()
        return when {
            localConfig == null -> LandaZoResponse.Error(SdkDisabledException())
            else -> LandaZoResponse.Success(localConfig)
        }
    }

    private suspend fun loadConfigAndSaveLocally(spotId: String, authType: String): LandaZoResponse<Config> {
        val configResponse = remoteDataSource.getConfig(spotId = spotId, uid = authType)

        return when (configResponse) {
            is LandaZoResponse.Success -> {
                val config = configResponse.data
                localDataSource.saveConfig(config)
                // Defaults to 30 minutes when the config does not specify a validation time
                val configValidationTimeSeconds = config.mobileSdk?.configValidationTimeSeconds ?: 1800L
                // A zero or negative value leaves the previous timeout unchanged.
                if (configValidationTimeSeconds > 0) {
                    configValidationTimeHandler.timeoutSeconds = configValidationTimeSeconds
                }
                configResponse
            }
            is LandaZoResponse.Error -> {
                Logger.error("Error fetching remote config - ${configResponse.error.message}", configResponse.error)
                // The cached config is returned as a success; the error is returned only when
                // there is no cache.
                localDataSource.getConfig()?.let { cachedConfig ->
                    LandaZoResponse.Success(cachedConfig)
                } ?: configResponse
            }
        }
    }
}

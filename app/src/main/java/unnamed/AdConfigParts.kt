package unnamed

import landaZo.core.data.remote.model.AdConfigRemote
import landaZo.core.data.remote.model.AdConfigRequest
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.AdConfig
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

// What the ads chain (AdsRepository, AdConfigRepository, GetConfigUseCase) calls that nothing else defines.
// The gateway path "ads/config" is this build's.

/** The comments gateway's ad config call. */
interface AdConfigApi {
    @POST("ads/config")
    suspend fun fetchAdConfig(@Header("x-spot-id") spotId: String, @Body request: AdConfigRequest): Response<AdConfigRemote>
}

/** AdConfigRepository's service: the gateway's answer with its HTTP status. */
class AdService(private val api: AdConfigApi) {
    suspend fun fetchAdConfig(spotId: String, request: AdConfigRequest) = AdConfigResponse(api.fetchAdConfig(spotId, request))
}

class AdConfigResponse(val rawResponse: Response<AdConfigRemote>) {
    val body: AdConfigRemote? get() = rawResponse.body()
}

object AdConfigMapper {
    fun toDomain(remote: AdConfigRemote) =
        AdConfig(remote.geo, remote.monetizationId, remote.tags.orEmpty(), System.currentTimeMillis())
}

fun <T> Exception.toLandaZoError(): LandaZoResponse.Error<T> = ErrorMapper.toLandaZoError(this)

fun AdConfigCache.get(): AdConfig? = adConfig

fun AdConfigCache.set(config: AdConfig) {
    adConfig = config
}

/** Forgets the stored ad config (GetConfigUseCase.initializeConfig, before it fetches anew). */
fun AdsRepository.clearAdConfig() {
    adsLocalDataSource.adConfig = null
}

/** Makes a stored ad config count as stale, so the next read fetches it. */
fun AdsRepository.clearLastFetchConfigTime() {
    adsLocalDataSource.adConfig = adsLocalDataSource.adConfig?.copy(lastRefreshedTime = 0L)
}

/*
 * Fetches the config for a spot and user from the remote service and maps each response or
 * exception into a success or error result. getConfig wraps callGetConfig in up to three attempts
 * and waits between failed ones.
 */
package unnamed

import kotlinx.coroutines.delay
import landaZo.common.exceptions.SPServerErrorException
import landaZo.core.data.remote.model.config.ConfigRemote
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.config.Config

class ConfigRemoteDataSource internal constructor(private val authorizationService: AuthorizationService) {
  suspend fun callGetConfig(
      spotId: String,
      uid: String
  ): LandaZoResponse<Config> {
    return try {
      val response: retrofit2.Response<ConfigRemote> = authorizationService.getConfig(spotId, uid)
      // A successful response with a null body makes !! throw, and the catch below turns that into
      // an error result.
      if (response.isSuccessful) {
        val config: Config = RemoteMappers.ConfigMappers.toConfig(response.body()!!)
        LandaZoResponse.Success(config)
      } else {
        // A response outside the 2xx range keeps its HTTP status code and message in the error.
        LandaZoResponse.Error(
          SPServerErrorException(response.code(), response.message()))
      }
    } catch (ex: Exception) {
      handleError(ex)
    }
  }

  fun <T> handleError(ex: Exception): LandaZoResponse.Error<T> = ErrorMapper.toLandaZoError(ex)

  suspend fun getConfig(
    spotId: String,
    uid: String
  ): LandaZoResponse<Config> {
    // The delay doubles but is capped at 2000 ms, so the first failure waits 1000 ms and the
    // second waits 2000 ms; the third call's result is returned whatever it is.
    var retryDelay: Long = 1000L
    repeat(times = 2) {
      // Any result that is not an error returns at once and ends the retries.
      when (val it: LandaZoResponse<Config> = callGetConfig(spotId, uid)) {
        is LandaZoResponse.Error -> delay(retryDelay)
        else -> return it
      }

      retryDelay = (retryDelay * 2.0).toLong().coerceAtMost(2000L)
    }
    return callGetConfig(spotId, uid)
  }
}

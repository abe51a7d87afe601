/*
 * Fetches the ad configuration for the current weekday and hour, wrapping the outcome in a
 * LandaZoResponse. Successful responses are mapped to AdConfig, HTTP failures keep their code and
 * message, and thrown exceptions go through toLandaZoError.
 */
package unnamed

import java.util.Calendar

import landaZo.common.exceptions.SPServerErrorException
import landaZo.core.data.remote.model.AdConfigRemote
import landaZo.core.data.remote.model.AdConfigRequest
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.AdConfig

class AdConfigRepository(
    private val adService: AdService
) {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0 and Saturday (7) to
     * index 6.
     */
    private val dayNames = listOf("sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday")

    suspend fun getAdConfigData(operationId: String): LandaZoResponse<AdConfig> {
        return try {
            val requestBody =  Calendar.getInstance()[Calendar.DAY_OF_WEEK].minus(1).let { dayNames[it] }.let {
                AdConfigRequest(it, Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
            }
            val response = adService.fetchAdConfig(operationId, requestBody)
            if (response.rawResponse.isSuccessful) {
                // body!! throws when a successful response has no body, and the catch below turns
                // that into an error result.
                LandaZoResponse.Success(AdConfigMapper.toDomain(response.body!! as AdConfigRemote))
            } else {
                LandaZoResponse.Error(
                    SPServerErrorException(
                        response.rawResponse.code(),
                        response.rawResponse.message()
                    )
                )
            }
        } catch (e: Exception) {
            e.toLandaZoError()
        }
    }
}

/*
 * Fetches A/B test groups for a post through the ad service, maps them to domain data and returns
 * a success or error response.
 */
package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.AbTestData

class AbTestGroupsRemoteDataSource(
    val adService: LandaZoAdService,
) {
    suspend fun getAbTestGroupData(postId: String): LandaZoResponse<List<AbTestData>> {
        return try {
            val result = adService.getAbTestGroupData(postId)
            val data = AbTestDataMapper
                .toAbTestData(result)
            LandaZoResponse.Success(data)
        } catch (error: Exception) {
            // An exception from either the call or the mapping becomes an error result instead of
            // propagating.
            error.toErrorResponse()
        }
    }

    fun <T> Exception.toErrorResponse(): LandaZoResponse.Error<T> = toLandaZoError()
}

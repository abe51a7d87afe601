/*
 * Emits Loading, then the configured minimum extra text length for report reasons, falling back to
 * 10.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.config.Config

suspend fun FlowCollector<Resource<Int>>.reportReasonsMinLengthContinuation(useCase: ConfigHolder3): Unit {
    emit(Resource.Loading)
    when (val response = useCase.configRepository.getConfig()) {
        is LandaZoResponse.Success -> {
            // Values below 1 become 1; a missing shared section or field gives 10, as does an
            // error response.
            val minLength = (response.data as Config)
                .shared
                ?.reportReasonsMinimumAdditionalTextLength
                ?.coerceAtLeast(1)
                ?: 10
            emit(Resource.Success(minLength))
        }
        is LandaZoResponse.Error -> emit(Resource.Success(10))
    }
}

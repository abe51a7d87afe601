/*
 * Emits Loading, then one Success holding the report-reason length limit from the remote config; a
 * response that is neither Success nor Error emits nothing further.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import landaZo.core.data.remote.model.responses.LandaZoResponse

internal class ReportReasonsMaxLengthContinuation(
    private val useCase: GetReportReasonsCounterMaxLengthUseCase
) {
    suspend operator fun FlowCollector<Resource<Int>>.invoke() {
        emit(Resource.Loading)
        val response = useCase.configRepository.getConfig()
        // 280 is the limit used when the config has none or could not be loaded
        if (response is LandaZoResponse.Success) {
            // Example: a configured 500 yields 500, and a missing mobileSdk or field yields 280.
            val reasonsLength =
                response.data.mobileSdk?.reportReasonsCounterMaxLength
                    ?: 280
            emit(Resource.Success(reasonsLength))
        } else if (response is LandaZoResponse.Error) {
            emit(Resource.Success(280))
        }
    }
}

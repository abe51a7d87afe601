/*
 * Receives use case results for a report-reasons view model. Only a Success writes its result to
 * maxLengthInitial, while Loading and Failure leave the state unchanged.
 */
package unnamed

class ReportStatusCollector<T>(
    private val viewModel: ReportReasonsSubmitVM,
) : pr6<T> {
    override suspend fun b(value: T) {
        // Any value that is not a UseCaseResult fails this cast with ClassCastException.
        val result = value as UseCaseResult
        when (result) {
            UseCaseResult.Loading -> {
            }

            is UseCaseResult.Success -> {
                viewModel.maxLengthInitial.value = result.result
            }

            is UseCaseResult.Failure -> {
            }
        }
    }
}

/*
 * Feeds a Resource stream into the report-reasons view model. Each success's result is copied into
 * resultState, and Loading emissions are ignored.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ReportReasonsStateCollector(
    val viewModel: ReportReasonsSubmitVM
) : FlowCollector<Resource<Context>> {
    override suspend fun emit(value: Resource<Context>) {
        when (value) {
            Resource.Loading -> {}
            is Resource.Failure -> {
                // Failures leave the state unchanged
            }
            is Resource.Success -> {
                viewModel.resultState.value = value.result
            }
        }
    }
}

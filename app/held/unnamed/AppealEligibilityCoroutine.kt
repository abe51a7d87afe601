/*
 * Emits a loading state into the collector, then one result from the repository's eligibility
 * check: Success with the canAppeal flag, or Failure.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class AppealEligibilityCoroutine(
    val useCase: IsEligibleToAppealUseCase,
    val params: IsEligibleToAppealUseCase.AppealParams
) {

    suspend fun collectEligibility(collector: FlowCollector<LoadState<Boolean>>) {
        collector.emit(LoadState.Loading)
        when (val result = useCase.repository.checkEligibility(params.postId, params.commentId)) {
            is Result.Success -> collector.emit(
                LoadState.Success(
                    result.result?.canAppeal ?: false
                )
            )

            is Result.Failure -> collector.emit(LoadState.Failure())
        }
    }
}

/*
 * Suspending call that fetches appeal options for the stored appealId from the repository's remote
 * appeal service.
 */
package unnamed

class GetAppealOptionsContinuation(
    private val repository: AppealRepository,
    private val appealId: String,
) {
    suspend operator fun invoke() = repository.remoteDataSource.appealService.getAppealOptions(appealId)
}

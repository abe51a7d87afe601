/*
 * Updates the username for the current external id, mapping a missing id or a failed update to an
 * error state. On success it caches a model built from a freshly re-read external id and returns
 * Idle.
 */
package unnamed

internal class UpdateUserNameSuspendLambda(
    private val repository: DataLoader2,
    private val userName: String
) {

    suspend operator fun invoke(scope: CoroutineScope): Result {
        val externalId = repository.settings.current().externalId
        return if (externalId == null) {
            // A missing external id is mapped from a null exception.
            val error = repository.logger.map(null)
            Result.ErrorState(error)
        } else {
            val result = repository.settings.updateUsername(externalId, userName)
            if (result is UsernameResult.Failure) {
                val error = repository.logger.map(result.exception)
                Result.ErrorState(error)
            } else {
                repository.cache.save(ItemMapper.toModel(repository.settings.current().externalId))
                Result.Idle
            }
        }
    }
}

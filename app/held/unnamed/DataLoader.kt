/*
 * A suspending load keyed by an env string that reports Idle or an Error.
 */
package unnamed

interface DataLoader {
    suspend fun load(env: String): Result

    sealed class Result {
        object Idle: Result()

        data class Error(val error: AppError): Result()
    }
}

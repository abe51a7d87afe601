/*
 * Sealed load state: Loading, Success carrying a result, or Failure with an optional error type
 * and an optional cause.
 */
package unnamed

sealed class Resource<out T> {
    data object Loading : Resource<Nothing>()
    data class Success<out T>(val result: T) : Resource<T>()
    data class Failure(
        val errorType: ErrorType? = null,
        val exception: Throwable? = null
    ) : Resource<Nothing>()
}

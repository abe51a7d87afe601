/*
 * Holds either a value or a typed error, and fold runs exactly one of its two callbacks depending
 * on which subclass this is.
 */
package unnamed

sealed class DataResult<T, V : ErrorType> {
    data class Success<T, V : ErrorType>(val data: T) : DataResult<T, V>()
    data class Error<T, V : ErrorType>(val errorType: V) : DataResult<T, V>()

    fun fold(success: (T) -> Unit, error: (V) -> Unit) = when (this) {
        is Success -> success(data)
        is Error -> error(errorType)
    }
}

/*
 * Models an outcome as Success with a result or as Failure, whose no-argument constructor gives
 * ANOTHER_ERROR and no exception.
 */
package unnamed

sealed class Result3<out T> {

    data class Success<out T>(val result: T) : Result3<T>()

    data class Failure<out T>(val errorType: ErrorType, val exception: Exception?) : Result3<T>() {
        constructor() : this(ErrorType.ANOTHER_ERROR, null)
    }

}

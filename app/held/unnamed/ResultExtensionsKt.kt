/*
 * Unwraps a DataResult: Success yields its data, and every other variant yields null.
 */
package unnamed

fun <T, V : ResultError> DataResult<T, V>.getOrNull(): T? {
    return when (this) {
        is DataResult.Success -> this.data
        else -> null
    }
}

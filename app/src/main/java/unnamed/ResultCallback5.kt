/*
 * Callback with separate paths for a result of type R and an error of type E.
 */
package unnamed

interface ResultCallback5<R, E> {
    fun onResult(result: R)
    fun onError(error: E)
}

/*
 * Callback for an operation that ends either in onError with a SpotException or in onSuccess with
 * a typed result.
 */
package unnamed

import landaZo.common.SpotException

interface ResultCallback3<R> {
    fun onError(exception: SpotException)

    fun onSuccess(result: R)
}

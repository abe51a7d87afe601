/*
 * Declares a callback that reports an error message together with its exception.
 */
package unnamed

interface ErrorListener {
    fun onError(message: String, e: Exception)
}

/*
 * Single-method interface, usable as a lambda, that receives a CallbackResult.Value.
 */
package unnamed

internal fun interface ResultCallback6 {
    fun onResult(result: CallbackResult.Value)
}

/*
 * Receives a throwable together with a flag telling whether action is required.
 */
package unnamed

interface ErrorHandler {

    fun onError(throwable: Throwable, requiresAction: Boolean)
}

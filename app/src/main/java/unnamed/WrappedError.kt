/*
 * Passes its message and cause straight to the Error superclass constructor.
 */
package unnamed

internal class WrappedError(message: String?, cause: Throwable?) : Error(message, cause)

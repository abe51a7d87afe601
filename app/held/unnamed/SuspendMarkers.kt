/*
 * Exposes the coroutine suspension marker as a static field.
 */
package unnamed

object SuspendMarkers {
	@JvmField
	val suspendedMarker: CoroutineMarker = CoroutineMarker.COROUTINE_SUSPENDED
}

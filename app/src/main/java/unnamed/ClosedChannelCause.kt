/*
 * Records why a channel closed; with no cause, closeCause builds a new ClosedWriteChannelException
 * on each read, and CLOSED is the shared no-cause case.
 */
package unnamed

import io.ktor.utils.io.ClosedWriteChannelException

public class ClosedChannelCause(public val cause: Throwable?) {
	public val closeCause: Throwable
		get() = cause ?: ClosedWriteChannelException("The channel was closed")
	override fun toString(): String = "Closed[$closeCause]"

	public companion object {
		internal val CLOSED = ClosedChannelCause(null)
	}
}

/*
 * Job-backed deferred. await casts the completion result to T, and close completes the job with a
 * HandledFailure wrapping the throwable.
 */
package unnamed

internal class DeferredImpl<T>(active: Boolean) : JobSupport(active), ChannelSink<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun await(): T = awaitInternal() as T

    override fun close(e: Throwable): Boolean =
        makeCompleting(HandledFailure(e, false))
}

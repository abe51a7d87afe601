/*
 * Error callback that passes every received Throwable to the listener's onError.
 */
package unnamed

internal class FailureHandler(listener: SessionListenerImpl) : Function1<Throwable, Unit> {
    private val errorSink: SessionListener = listener

    override operator fun invoke(p1: Throwable) { errorSink.onError(p1) }
}

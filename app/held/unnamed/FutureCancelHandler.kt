/*
 * Completion callback that cancels the job only if the future itself was cancelled.
 */
package unnamed

internal class FutureCancelHandler(private val future: ChannelSink, private val job: Call2) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        if (future.isCancelled) {
            job.cancel()
        }
    }
}

/*
 * Completion callback that cancels the call, ignoring the throwable it receives.
 */
package unnamed

class JobCanceller(private val job: Call2) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        job.cancel()
    }
}

/*
 * Cancellation callback for the held continuation: it gets a throwable from tryResumeWith and
 * resumes the continuation with it as an exception. When the continuation is reusable and its
 * delegate is still claimed, it stores the throwable in that state and returns without resuming.
 */
package unnamed

class CancelHandler2(
    val continuation: CancellableContinuation<*>
) : CancelHandler() {
    override fun invoke(cause: Throwable?) {
        val deferredDeranged = deferred()

        val continuation = this.continuation
        val requestStateId = continuation.tryResumeWith(deferredDeranged)

        if (continuation.isReusable()) {
            // A claimed reusable continuation keeps the cause for later instead of being cancelled now
            val dispatched = continuation.delegate as ReusableContinuation<*>
            // Compare-and-set fails if the state changed after the read, so the loop rereads and
            // retries.
            while (true) {
                val state = ReusableContinuation.stateUpdater.get(dispatched)
                if (state == CLAIMED_STATE) {
                    if (ReusableContinuation.stateUpdater.compareAndSet(dispatched, CLAIMED_STATE, requestStateId)) return
                } else if (state is Throwable) {
                    return
                } else {
                    if (ReusableContinuation.stateUpdater.compareAndSet(dispatched, state, null)) break
                }
            }
        }
        continuation.resumeWithException(requestStateId)
        if (!continuation.isReusable()) continuation.release()
    }
}

/*
 * Cancellation callback that ignores the cause, which may be null, and releases the mutex for the
 * waiter's owner.
 */
package unnamed

class CancelAction(
    @JvmField val mutex: MutexHolder,
    @JvmField val waiter: MutexHolder.Waiter
) : LambdaBase(1), Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        mutex.release(waiter.owner)
    }
}

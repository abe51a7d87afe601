/*
 * Resumes the continuation once: only the call that flips the shared AtomicFlags flag from false
 * to true resumes it.
 */
package unnamed

import kotlin.Unit

class ResumeOnceCallback(continuation: CancellableContinuationImpl<Unit>) : LambdaImpl(1), (Any?) -> Unit {

    val continuation: CancellableContinuation<Unit> = continuation

    override fun invoke(p1: Any?) {
        if (AtomicFlags.secondFlag.compareAndSet(false, true)) {
            continuation.resumeWith(Unit)
        }
    }
}

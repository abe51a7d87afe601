/*
 * Suspends callers until the first placed-layout event arrives, after which waiting returns at
 * once. A newer waiter replaces the stored continuation and, once resumed, resumes the one it
 * replaced.
 */
package unnamed

import kotlin.coroutines.suspendCoroutine

class AwaitFirstLayoutModifier : EventListenerNode {
    var layoutDone: Boolean = false
    var continuation: SignInTask<Unit>? = null

    suspend fun waitForFirstLayout() {
        if (layoutDone) return
        val oldContinuation = continuation
        suspendCoroutine<Unit> { newContinuation ->
            continuation = SignInTask(newContinuation)
        }
        // An earlier waiter is released once this one resumes
        oldContinuation?.resumeWith(Result.success(Unit))
    }

    override fun dispatchEvent(event: PlacedLayout) {
        // Only the first event resumes anyone; later events change nothing.
        if (!layoutDone) {
            layoutDone = true
            val cont = continuation
            cont?.resumeWith(Result.success(Unit))
            continuation = null
        }
    }
}

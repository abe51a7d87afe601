/*
 * A deferred whose body is created unintercepted, with this object as both receiver and
 * completion. onCancellation cancels that body's continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.CoroutineScope

class LaunchedCoroutine<T>(context: CoroutineContext, launch: suspend CoroutineScope.() -> T) : AwaitableDeferred<T>(context, true, false) {
    private val job: Continuation<Unit> = launch.createCoroutineUnintercepted(receiver = this, completion = this)

    override fun onCancellation() {
        this.job.cancelCoroutine(coroutineScope = this)
    }
}

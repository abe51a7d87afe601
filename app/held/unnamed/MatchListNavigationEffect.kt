/*
 * Suspend block run in a CoroutineScope that reports the match list screen to listener under the
 * BetterCollective provider and finishes without suspending.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class MatchListNavigationEffect(
    @JvmField val listener: MatchListNavigator?,
    continuation: Continuation<in MatchListNavigationEffect>
) : SuspendLambda(2, continuation as Continuation<Any?>), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Builds a fresh copy with the same listener for each run, and invoke starts that copy with
     * Unit.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        MatchListNavigationEffect(listener, completion as Continuation<MatchListNavigationEffect>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as MatchListNavigationEffect).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Rethrows a failure that was passed in before doing any work.
        result.getOrThrow()
        // A null listener skips the report.
        listener?.track(
            MatchListNavigator.Provider.BetterCollective, MatchListNavigator.Screen.MatchList
        )
        return Unit
    }
}

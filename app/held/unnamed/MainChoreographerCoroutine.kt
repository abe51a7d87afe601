/*
 * Suspend lambda, written as a class, that takes a CoroutineScope and returns the Choreographer of
 * the thread it runs on.
 */
package unnamed

import android.view.Choreographer

class MainChoreographerCoroutine(
    arity: Int,
    completion: Continuation2<*>?,
) : SuspendLambda(arity, completion), Function2<CoroutineScope, Continuation2<Unit>, Any?> {

    constructor() : this(2, null)

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> =
        MainChoreographerCoroutine(2, completion)

    /**
     * create makes a fresh instance bound to the given continuation, so every call starts from its
     * own state.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation2<Unit>): Any? =
        (create(p1, p2) as MainChoreographerCoroutine).invokeSuspend(result = Unit)

    override fun invokeSuspend(result: Any?): Any? {
        throwOnFailure(result = result)

        // getInstance throws IllegalStateException on a thread without a Looper, so this must run
        // on a Looper thread such as the main thread.
        return Choreographer.getInstance()
    }
}

/*
 * Implements a suspend lambda with no parameters whose body rethrows a failed input result and
 * otherwise completes with null.
 */
package unnamed

import kotlin.Unit

/**
 * Suspend lambda of the subscription WebSocket protocol factory that always yields null.
 */
class SubscriptionWsFactoryCoroutine : SuspendLambda, Function1<Continuation2<Unit>, Any?> {
    /**
     * The no-argument constructor always throws, so working instances come from the arity and
     * completion constructor, as create does.
     */
    constructor() : super(0) {
        throw NullPointerException()
    }

    constructor(
        arity: Int,
        completion: Continuation2<*>?
    ) : super(arity, completion)

    override fun create(completion: Continuation2<*>): Continuation2<Unit> =
        SubscriptionWsFactoryCoroutine(1, completion)

    /**
     * Builds a fresh instance bound to completion, runs its body at once and returns null without
     * suspending.
     */
    override fun invoke(completion: Continuation2<Unit>): Any? {
        (create(completion) as SubscriptionWsFactoryCoroutine).invokeSuspend(Unit)
        return null
    }

    override fun invokeSuspend(value: Any): Any? {
        ResultKt.throwOnFailure(value)
        return null
    }
}

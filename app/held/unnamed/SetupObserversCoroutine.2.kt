/*
 * Coroutine that collects the badge view model's badgeUrl flow with collectLatest, handing each
 * URL to a SetupObserversCollector bound to the same badge. label drives resumption: 0 starts the
 * collection, and 1 means the collection has finished after a suspension.
 */
package unnamed

import landaZo.core.view.subscriberbadge.OWUserSubscriberBadge

@CoroutineDebugInfo(
    c = "landaZo.core.view.subscriberbadge.OWUserSubscriberBadge\$setupObservers\$1",
    f = "OWUserSubscriberBadge.kt",
    l = [53],
    m = "invokeSuspend",
)
class SetupObserversCoroutine(
    val badge: OWUserSubscriberBadge,
    continuation: CoroutineContinuation<in SetupObserversCoroutine>?,
) : SuspendLambdaBase(2, continuation as CoroutineContinuation<Any?>?), (Any?, Any?) -> Any? {
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        return SetupObserversCoroutine(
            badge,
            completion as CoroutineContinuation<in SetupObserversCoroutine>,
        ) as CoroutineContinuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation<*>) as SetupObserversCoroutine)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val label = this.label
        // Any label other than 0 or 1 means resume came before invoke, which throws.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val badge = this.badge
            val viewModel: SubscriberBadgeViewModel = badge.a
            val badgeUrl = viewModel.outputs().badgeUrl
            val flow = WrappedFlow(badgeUrl)
            val collector = SetupObserversCollector(badge, null)
            // label is set before the call, so a later resume takes the label 1 path and only
            // checks the result.
            this.label = 1
            // A suspended collection returns the suspension marker to the caller instead of Unit.
            if (FlowCollect.collectLatest(flow, collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}

/*
 * Handles one emitted URL: loads the image at that URL, with a crossfade, into the target obtained
 * from the badge. The landazo_core_ic_subscribed drawable is shown while loading and on error.
 */
package unnamed

import landaZo.core.view.subscriberbadge.OWUserSubscriberBadge

@CoroutineDebugInfo(
    c = "landaZo.core.view.subscriberbadge.OWUserSubscriberBadge\$setupObservers\$1\$1",
    f = "OWUserSubscriberBadge.kt",
    l = [],
    m = "invokeSuspend",
)
class SetupObserversCollector(
    val badge: OWUserSubscriberBadge,
    continuation: CoroutineContinuation<in SetupObserversCollector>?,
) : SuspendLambdaBase(2, continuation as CoroutineContinuation<Any?>?), (Any?, Any?) -> Any? {
    var url: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        val collector = SetupObserversCollector(
            badge,
            completion as CoroutineContinuation<in SetupObserversCollector>,
        )
        // The emitted value is kept in url, which invokeSuspend reads back.
        collector.url = value
        return collector as CoroutineContinuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every emission builds a new instance with its own url and runs it at once.
        return (create(p1 as String, p2 as CoroutineContinuation<*>) as SetupObserversCollector)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        ResultChecks.throwOnFailure(result)
        // The value must be a String; anything else throws ClassCastException.
        val url = this.url as String
        val badge = this.badge
        val context = badge.context
        // Placeholder and error use the same drawable, so a failed load leaves that icon in place.
        val request = ((com.bumptech.glide.a.b(context).c(context).j(url)
            .placeholder(landaZo.core.R.drawable.landazo_core_ic_subscribed) as ImageRequest)
            .error(landaZo.core.R.drawable.landazo_core_ic_subscribed)) as ImageRequest
        val options = CrossFadeOptions()
        // FadeFactory(300) sets the crossfade used by the transition.
        options.factory = FadeFactory(300)
        request.transition(options).into(OWUserSubscriberBadge.a(badge).b)
        return Unit
    }
}

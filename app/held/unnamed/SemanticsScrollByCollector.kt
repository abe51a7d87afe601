/*
 * Scrolls a semantics scope by an offset as an animation. The main-axis part of the offset is
 * animated from zero, and each animated value is turned into a scrollBy call. ScrollAnchor keeps
 * the amount already scrolled, so each frame only scrolls the difference.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlin.Unit

class SemanticsScrollByCollector(
    val state: ScrollingLogic,
    val offset: Long,
    val value: ScrollAnchor,
    continuation: Continuation2<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label = 0

    var receiverScope: Any? = null

    override fun create(receiver: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        val collector = SemanticsScrollByCollector(state, offset, value, completion as Continuation2<Any?>)
        collector.receiverScope = receiver
        return collector as Continuation2<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as SemanticsScope, p2 as Continuation2<*>) as SemanticsScrollByCollector).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val scope = receiverScope as SemanticsScope
                val state = this.state
                val f = state.mainAxisValue(offset)
                val accumulator = ScrollOffsetAccumulator(value, state, scope)
                label = 1
                // Suspends until the animation ends; label 1 resumes only to check the result.
                if (SuspendAnimation.animate(0.0f, f, null, accumulator, this, 12) === suspended) {
                    return suspended
                }
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    class ScrollOffsetAccumulator(val value: ScrollAnchor, val state: ScrollingLogic, val receiverScope: SemanticsScope) : LambdaImpl(2), (Any?, Any?) -> Unit {

        override fun invoke(p1: Any?, p2: Any?) {
            val floatValue = (p1 as Number).toFloat()
            (p2 as Number).toFloat()
            val anchor = value
            // For example, with 10 already scrolled and an animated value of 25, the delta is 15.
            // If scrollBy consumes only 5 at an edge, the anchor becomes 15, and the next frame's
            // delta includes the unconsumed 10.
            val delta = floatValue - anchor.value
            val state = this.state
            val scrollOffset = state.toOffsetOnAxis(state.reverseDelta(delta))
            // reverseDelta is applied on the way into scrollBy and again to the amount it
            // consumed. This keeps the anchor in the same terms as the animated values.
            val consumed = state.reverseDelta(state.mainAxisValue(receiverScope.scrollBy(scrollOffset)))
            anchor.value += consumed
        }
    }
}

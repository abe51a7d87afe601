/*
 * Coroutine context element that carries a dispatcher and exposes the scope it is given.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class DispatchingContextElement(
    private val dispatcher: ContinuationMarker,
    coroutineScope: CoroutineScopeImpl,
) : CoroutineContext.Element {
    val coroutineScope: CoroutineScope = coroutineScope
    override val key: CoroutineContext.Key<*>
        get() = Key
    /**
     * The companion key lets context[DispatchingContextElement] return this element.
     */
    companion object Key : CoroutineContext.Key<DispatchingContextElement> { }
}

/*
 * Marks a coroutine context, and its companion is the key, so context[ContextMarker] finds it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ContextMarker : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = KEY

    companion object KEY : CoroutineContext.Key<ContextMarker>
}

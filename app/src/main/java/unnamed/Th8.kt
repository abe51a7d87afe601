/*
 * Coroutine context element type that exposes a state value and has a single Key object for
 * lookups.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface ContextElement4 : CoroutineContext.Element {

    object Key : CoroutineContext.Key<ContextElement4>

    val state: Any?
}

/*
 * A context provider whose coroutine context is always the empty context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object EmptyScope : CoroutineContextProvider {
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext
}

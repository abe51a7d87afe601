/*
 * Holds a coroutine context, and close passes that context to CoroutineUtils2.cancelJob.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class CoroutineScopeHolder2(
    override val coroutineContext: CoroutineContext,
) : AutoCloseable, CoroutineContextProvider {
    final override fun close() {
        CoroutineUtils2.cancelJob(coroutineContext)
    }
}

/*
 * Exposes one coroutine context for callers to run their work in.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Provides a [CoroutineContext].
 */
interface CoroutineContextProvider {
    val coroutineContext: CoroutineContext
}

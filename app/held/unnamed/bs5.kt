package unnamed

import java.io.Closeable
import kotlin.coroutines.AbstractCoroutineContextKey

/**
 * Closeable base with its own coroutine context key.
 */
abstract class bs5 : ContinuationMarker(), Closeable {
    /**
     * Lookups with this key go through the ContinuationMarker key and ContextElementCaster.
     */
    @OptIn(ExperimentalStdlibApi::class)
    companion object Key : AbstractCoroutineContextKey<ContinuationMarker, bs5>(
        ContinuationMarker, ContextElementCaster)
}

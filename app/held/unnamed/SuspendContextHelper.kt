package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext

internal object SuspendContextHelper {
    /**
     * Returns the state of the context's element when one is present;
     * otherwise runs [action] through the clock of the current context.
     */
    suspend fun runWithContinuation(action: (Continuation<Any?>) -> Any?): Any? {
        // When the element is present, action never runs and its state is returned at once.
        val t = coroutineContext[ElementKey.instance]
        return if (t == null) {
            // Suspends until the next frame of the context's clock.
            return FrameClockLookup.from(coroutineContext).withFrameNanos(action)
        } else {
            FrameNanosCollector<Any?>(action, null)
            return t.state
        }
    }
}

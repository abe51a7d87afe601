/*
 * Describes a closeable ad session that exposes a state, a set of keys and listener registration,
 * and loads a result from an HTTP call context. The nested default wraps that load in a job tied
 * to the caller's job.
 */
package unnamed

import java.io.Closeable
import kotlin.coroutines.coroutineContext

interface AdSession : CoroutineContextProvider, Closeable {
    fun registerListener(listener: HttpClientHolder)

    val state: HttpClientHolder2

    val keys: Set<TypedMarker<*>>

    object SuspendDefaults {
        // Runs loadAd in a call context whose job is cancelled together with the caller's job.
        suspend fun loadAdWithDefaults(adSession: AdSession, context: HttpCallContext): HttpCallResult {
            val callJob = CallJob(context.executionJob)
            val callContext = adSession.coroutineContext + callJob + callContextMarker
            val parentJob = coroutineContext[ParentJob.Key]
            // If the caller's context has no parent job, the call job stays unlinked, and only its
            // own execution job governs it.
            if (parentJob != null) {
                val handle = parentJob.invokeOnCompletion(true, true, CancelCallJobHandler(callJob))
                callJob.invokeOnCompletion(DisposeHandleHandler(handle))
            }
            val deferred = async(adSession, callContext + CallContextElement(callContext)) {
                adSession.loadAd(context)
            }
            return deferred.await()
        }
    }

    suspend fun loadAd(builder: HttpCallContext): HttpCallResult
}

/*
 * Flow whose collect starts a scoped coroutine in the caller's context and runs the source's
 * collection undispatched, so it begins on the current thread.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SuspendingCollector(val repository: FlowSource) : DataFlow {

   override suspend fun collect(collector: DataCollector) {
      suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
         val coroutine = FlowScopeCoroutine(continuation, continuation.context)
         startUndispatchedOrReturn(coroutine, coroutine, ScopedFlowCollector(this.repository, collector, null))
      }
   }
}

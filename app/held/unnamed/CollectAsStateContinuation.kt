/*
 * Collects a flow into the receiver's value, switching to a given coroutine context first when one
 * is supplied.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

private suspend inline fun zoc<Any?>.collectFlowIntoState(
  context: CoroutineContext,
  flow: Flow<Any?>,
): Unit {
  // EmptyCoroutineContext means no switch is needed, so collection stays on the caller's context.
  if(context == EmptyCoroutineContext) {
    flow.collect(StateUpdateCollector(this))
  } else {
    withContext(context) {
      this@collectFlowIntoState.collectIntoState(flow)
    }
  }
}

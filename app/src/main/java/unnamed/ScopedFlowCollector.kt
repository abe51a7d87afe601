/*
 * Adapts a two-argument suspend block into a single-argument suspend function on CoroutineScope.
 * The downstream FlowCollector is bound at construction, so callers only supply the scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Runs the block with the launched scope and the downstream collector.
internal class ScopedFlowCollector : suspend (CoroutineScope) -> Unit {
  private val block: suspend (CoroutineScope, FlowCollector<Any?>) -> Unit
  private val downstream: FlowCollector<Any?>

  constructor(
    block: suspend (CoroutineScope, FlowCollector<Any?>) -> Unit,
    downstream: FlowCollector<Any?>,
  ) {
    this.block = block
    this.downstream = downstream
  }

  override suspend fun invoke(scope: CoroutineScope) {
    block(scope, downstream)
  }
}

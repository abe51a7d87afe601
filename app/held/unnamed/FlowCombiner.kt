package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that emits [Unit] each time the combined [flows] produce a new set of values.
 */
internal class FlowCombiner(
  private val flows: Array<out Flow<*>>
) : Flow<Unit> {

  override suspend fun collect(
    collector: FlowCollector<Unit>
  ) {
    // Each combined set of values is dropped, and only Unit goes downstream to signal a change.
    flows.runCoroutine(
      factory = FlowArrayFactory(flows),
      stageBody = { downstream, _ -> downstream.emit(Unit) },
      collector
    )
  }
}

/*
 * Collector that writes each emitted value to the given state holder, replacing the previous
 * value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class StateUpdateCollector<T>(
  private val state: zoc<Any?>,
) : FlowCollector<T> {
  public override suspend fun emit(`value`: T): Unit {
    this@StateUpdateCollector.state.value = `value`
  }
}

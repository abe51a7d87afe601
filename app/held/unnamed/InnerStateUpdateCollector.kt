/*
 * FlowCollector that stores each emitted value into the shared state holder, so the holder always
 * shows the latest emission.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class InnerStateUpdateCollector<T>(
  private val state: zoc<Any?>,
) : FlowCollector<T> {
  public override suspend fun emit(`value`: T): Unit {
    this@InnerStateUpdateCollector.state.value = `value`
  }
}

/*
 * Drops leading values while the predicate holds, then forwards the first failing value and every
 * later one, unchecked, to the wrapped collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DropWhileFlow<T>(
  private val flag: DirtyFlag,
  private val collector: FlowCollector<T>,
  private val predicate: suspend (T) -> Boolean,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    if (flag.value) {
      collector.emit(value)
    } else if (!predicate(value)) {
      flag.value = true
      collector.emit(value)
    }
  }
}

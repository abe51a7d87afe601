/*
 * Emits upstream values but drops each one whose key is equivalent to the last emitted key. The
 * none sentinel lets the first value always pass.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DistinctFlow<T>(
    private val upstream: Flow<T>,
    private val keySelector: (T) -> Any?,
    private val areEquivalent: (Any?, Any?) -> Boolean
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Each collect gets a fresh box, so collectors keep separate histories. For example, keys
        // 1, 1, 2, 1 emit the first, third and fourth values.
        val previousKey = Box<Any?>(SentinelValues.none)
        upstream.collect { value ->
            val key = keySelector(value)
            if (previousKey.element !== SentinelValues.none && areEquivalent(previousKey.element, key)) {
                return@collect // skip values equivalent to the previous one
            }

            previousKey.element = key
            collector.emit(value)
        }
    }
}

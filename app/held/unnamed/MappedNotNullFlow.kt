/*
 * Maps each upstream Constraints to a SizeValue for the downstream collector. A fixed dimension
 * becomes pixels, and any other becomes Undefined. Each collect call wraps the given collector in
 * a new NotNullCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedNotNullFlow(
    private val upstream: MutableValueFlow<Constraints>
) : Flow<SizeValue> {

    class NotNullCollector(private val downstream: FlowCollector<SizeValue>) :
        FlowCollector<Constraints> {
        override suspend fun emit(value: Constraints) {
            // Zero constraints give no size and are skipped.
            value.takeUnless { it.isZero }?.let { constraints ->
                SizeValue(
                    width = if (constraints.hasFixedWidth) {
                        // Example: a fixed width of 100 with a free height gives
                        // SizeValue(Px(100), Undefined).
                        Dimension.Px(constraints.fixedWidth)
                    } else {
                        Dimension.Undefined
                    },
                    height = if (constraints.hasFixedHeight) {
                        Dimension.Px(constraints.fixedHeight)
                    } else {
                        Dimension.Undefined
                    }
                )
            }?.let { downstream.emit(it) }
        }
    }

    override suspend fun collect(collector: FlowCollector<SizeValue>) {
        // Mapping and emitting happen inside the upstream emit, so upstream waits while downstream
        // handles each value.
        upstream.collect(NotNullCollector(collector))
    }
}

/*
 * Combines six flows: combineInternal keeps each flow's latest value in a null-filled array, and
 * on each update the six slots go to transform, whose result is emitted.
 */
package unnamed

/**
 * Flow that combines the latest values of six flows through [transform].
 */
class CombinedFlow(
    private val flows: Array<out SuspendingEmitter<Any?>>,
    private val transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
) : SuspendingEmitter<Any?> {

    override suspend fun collectDistinct(collector: FlowCollector<Any?>) {
        // Needs at least six flows, because args[5] is read.
        collector.combineInternal(flows, { arrayOfNulls<Any?>(flows.size) }) { args ->
            emit(
                transform(
                    args[0],
                    args[1],
                    args[2],
                    args[3],
                    args[4],
                    args[5]
                )
            )
        }
    }
}

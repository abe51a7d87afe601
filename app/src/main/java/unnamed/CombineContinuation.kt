/*
 * Emits the result of transform, applied to a four-slot values array, to the given collector.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
class CombineContinuation<T1, T2, T3, T4, R>(
    private val transform: suspend (T1, T2, T3, T4) -> R
) : suspend (FlowCollector<*>, Array<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, values: Array<Any?>) {
        // The collector and values casts are unchecked, so type mismatches surface only where the
        // values are later used.
        with(collector as FlowCollector<Any?>) {
            // Reads only slots 0 to 3; an array shorter than four throws.
            emit(
                transform(
                    values[0] as T1,
                    values[1] as T2,
                    values[2] as T3,
                    values[3] as T4
                )
            )
        }
    }
}

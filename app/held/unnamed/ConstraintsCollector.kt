/*
 * Passes each emitted value, cast to ConstraintsState, to the callback together with the spec.
 */
package unnamed

internal class ConstraintsCollector<T>(
    private val callback: EventConsumer,
    private val spec: WorkSpec,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as ConstraintsState
        callback.accept(spec, value)
    }
}

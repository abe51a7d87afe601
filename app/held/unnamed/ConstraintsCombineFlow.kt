/*
 * Combines several ConstraintsState sources into one emitter: runCoroutine gets a null-filled
 * array with one slot per source, and compute reduces those slots to the single state that is
 * emitted.
 */
package unnamed

class ConstraintsCombineFlow(val flows: Array<out SuspendingEmitter<ConstraintsState>>) :
    SuspendingEmitter<ConstraintsState> {
    override suspend fun emit(collector: FlowCollector<ConstraintsState>) {
        return runCoroutine(
            supplier = { arrayOfNulls<ConstraintsState>(flows.size) },
            compute = { states ->
                // the first state that differs from the default one wins
                this.emit(states.firstOrNull { it != ConstraintsState.Default } ?: ConstraintsState.Default)
            },
            collector = collector,
            flows = flows
        )
    }
}

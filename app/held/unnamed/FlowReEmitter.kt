/*
 * Emits Unit, then suspends for delayMillis, in a loop with no exit condition.
 */
package unnamed

class FlowReEmitter(
    val delayMillis: Long
) {
    suspend fun reEmit(collector: ValueCollector<Unit?>) {
        while (true) {
            collector.emit(Unit)
            CoroutineDelays.delayMillis(delayMillis)
        }
    }
}

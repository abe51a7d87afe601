/*
 * Ignores the emitted Unit value and runs the stored suspend block each time.
 */
package unnamed

class FlowOnChangeCollector(private val block: suspend () -> Unit) {
    suspend operator fun invoke(value: Unit) {
        block()
    }

}

/*
 * Flow collector that throws the stored error on every value emitted to it.
 */
package unnamed

class ThrowingEmitter(
    val error: Throwable
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        throw error
    }
}

/*
 * Lets a ValueCallback be used wherever an (Any?) -> Unit function is expected.
 */
package unnamed

class ValueConsumer(
    private val callback: ValueCallback,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        callback.onValue(value)
    }
}

/*
 * Invoking it passes the stored value, which may be null, to target.handle.
 */
package unnamed

class ValueDispatchAction(
    val target: ValueHandler<Any?>,
    val value: Any?
) : () -> Unit {
    override operator fun invoke() {
        target.handle(value)
    }
}

/*
 * Adapts a node's click action into a Boolean callback that always returns true.
 */
package unnamed

class InvokeAndReturnTrue(
    private val f: AbstractClickableNode,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        f.onClick.invoke()
        return true
    }
}

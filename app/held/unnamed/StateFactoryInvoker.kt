/*
 * Callback reporting whether the held NodeChainOwner currently has a focus target.
 */
package unnamed

class StateFactoryInvoker(private val state: NodeChainOwner) : () -> Boolean {
    override fun invoke(): Boolean = state.hasFocusTarget()
}

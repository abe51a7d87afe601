/*
 * A callback that copies a holder's current state into its saved slot; RESET_STATE is a shared
 * instance built with arity 1.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class StateCopyAction(kind: Int) : Lambda<Unit>(kind), (StateHolder) -> Unit {
    override fun invoke(node: StateHolder) {
        node.state().saved = node.state().current
    }

    companion object {
        val RESET_STATE = StateCopyAction(1)
    }
}

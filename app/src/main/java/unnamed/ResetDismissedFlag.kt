/*
 * Clears a NodeFactory's dismissed flag, writing only when it is set.
 */
package unnamed

object ResetDismissedFlag : (NodeFactory) -> Unit {
    override operator fun invoke(s: NodeFactory) {
        if (s.isDismissed()) {
            s.setDismissed(false)
        }
    }
}

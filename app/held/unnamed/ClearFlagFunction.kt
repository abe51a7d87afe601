/*
 * Disables a node by setting enabled to false on its spec.
 */
package unnamed

object ClearFlagFunction : Function1<ViewNode, Unit> {
    override fun invoke(node: ViewNode) {
        node.getSpec().enabled = false
    }
}

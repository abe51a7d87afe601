/*
 * Requests a remeasure of a layout node, skipping any node that is detached.
 */
package unnamed

object RemeasureIfAttached : (LayoutTreeNode) -> Unit {
    override fun invoke(node: LayoutTreeNode) {
        if (node.isAttached) {
            node.requestRemeasure()
        }
    }
}

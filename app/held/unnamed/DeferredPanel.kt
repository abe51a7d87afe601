/*
 * Node container whose attach and dismiss callbacks both register the same PanelConfigUpdate read
 * observation, so that observation is set up again whenever either event occurs; pendingSize holds
 * an optional node for flushPending to remove.
 */
package unnamed

class DeferredPanel(
    val modifier: PanelModifier,
    val clipToBounds: Boolean,
    val elevation: Float,
    val alignment: PanelAlignment,
) : NodeContainer(),
    LocalsConsumer,
    Dismissable {
    var pendingSize: PendingNode? = null

    override fun onAttached() {
        ReadObserver.observe(this, PanelConfigUpdate(this))
    }

    override fun onDismiss() {
        ReadObserver.observe(this, PanelConfigUpdate(this))
    }

    companion object {
        @JvmStatic
        fun flushPending(panel: DeferredPanel) {
            // Removes the pending node only when one is set; the field itself keeps its value
            // afterwards.
            panel.pendingSize?.let { panel.removeNode(it) }
        }
    }
}

package unnamed

import android.view.View
import android.view.accessibility.AccessibilityEvent
import landaZo.core.view.CheckableImageButton

/**
 * Mirrors the button's checked and checkable state into accessibility events and node info.
 */
class CheckableImageButtonAccessibilityDelegate(
    private val button: CheckableImageButton
) : ViewAccessibilityDelegate() {

    override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(host, event)
        event.isChecked = button.checked
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: NodeInfoWrapper) {
        val nodeInfo = info.nodeInfo
        // The wrapped delegate fills the node first, so the checkable and checked values set
        // afterwards are the ones that remain.
        originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo)
        nodeInfo.isCheckable = button.isCheckable
        info.setChecked(button.checked)
    }
}

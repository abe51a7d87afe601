package unnamed

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat as ViewAccessibilityDelegate
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat as NodeInfoWrapper
import landaZo.core.view.CheckableImageButton

/**
 * Mirrors the button's checked and checkable state into accessibility events and node info.
 */
internal class CheckableImageButtonAccessibilityDelegate(
    private val button: CheckableImageButton
) : ViewAccessibilityDelegate() {

    override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(host, event)
        event.isChecked = button.isChecked
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: NodeInfoWrapper) {
        // The wrapped delegate fills the node first, so the checkable and checked values set
        // afterwards are the ones that remain.
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = button.checkable
        info.isChecked = button.isChecked
    }
}

/*
 * Accessibility delegate that reports the button's checked state in events and node info. Each
 * method calls super first so the defaults are filled in, then overrides the checked fields from
 * the button's current state.
 */
package unnamed

import android.view.View
import android.view.accessibility.AccessibilityEvent
import landaZo.core.view.CheckableImageButton
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

internal class CheckableImageButtonAccessibilityDelegate(
    private val button: CheckableImageButton
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(host, event)
        event.isChecked = button.isChecked
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Checkability comes from the button's own checkable flag, which is separate from
        // isChecked. A button can therefore report a checked value while not being checkable.
        info.isCheckable = button.checkable
        info.isChecked = button.isChecked
    }
}

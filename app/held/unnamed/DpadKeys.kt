/*
 * Turns key events from a physical D-pad into focus moves on the view holder and a popup show,
 * through a key-event modifier.
 */
package unnamed

import android.view.KeyEvent
import androidx.compose.ui.Modifier

object DpadKeys {

    fun matchesKeyCode(keyCode: Int, event: KeyEvent): Boolean {
        // Keeps the upper 32 bits of the value from Keys.fromNativeKeyCode and compares them, as
        // an Int, with keyCode.
        val thisKeyCode = Keys.fromNativeKeyCode(event.keyCode) shr 32
        return thisKeyCode.toInt() == keyCode
    }

    /**
     * Moves focus with the D-pad keys of a physical device and shows the popup on the center key.
     */
    fun dpadKeyModifier(e: Modifier, host: ViewHost, viewHolder: ViewHolder): Modifier {
        return androidx.compose.ui.input.key.a.b(e) { keyEvent: KeyEventWrapper ->
            val event: KeyEvent = keyEvent.keyEvent
            val device = event.device
            // Events with no device, a virtual device or a device that does not report source 513
            // are left unhandled by returning false.
            if (device == null || !device.supportsSource(513) || device.isVirtual) {
                return@b false
            }
            if (!KeyEventTypes.isSameType(KeyEventUtils.getType(event), 2) || event.source == 257) {
                return@b false
            }
            when {
                matchesKeyCode(19, event) -> viewHolder.moveFocus(5)
                matchesKeyCode(20, event) -> viewHolder.moveFocus(6)
                matchesKeyCode(21, event) -> viewHolder.moveFocus(3)
                matchesKeyCode(22, event) -> viewHolder.moveFocus(4)
                matchesKeyCode(23, event) -> {
                    host.popup?.show()
                    true
                }
                else -> false
            }
        }
    }
}

/*
 * Modifier node that, on each focus request, allows focus only when the local input manager's
 * input mode is not 1.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties

class FocusPropertiesModifier :
    Modifier.Node(),
    ModifierNodeProvider,
    FocusRequestHandler {
    override fun requestFocus(properties: FocusProperties) {
        val inTouchMode = currentValueOf(LocalInputManager).inputMode() == 1
        properties.canFocus = !inTouchMode
    }
}

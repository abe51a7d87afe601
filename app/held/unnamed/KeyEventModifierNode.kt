/*
 * Compose modifier node that passes pre-key and key events to optional handlers read at event
 * time. When a handler is null, the event is reported as not handled (false).
 */
package unnamed

import androidx.compose.ui.Modifier

class KeyEventModifierNode(@Suppress("UNUSED_PARAMETER") marker: Int) : Modifier.Node(), PostPermissionPolicy {
    var preKeyEventHandler: ((event: KeyEvent) -> Boolean)? = null
    var keyEventHandler: ((event: KeyEvent) -> Boolean)? = null

    // Always fails; instances are created through the Int constructor.
    constructor() : this(0) {
        throw NullPointerException()
    }

    override fun onPreKeyEvent(event: KeyEvent): Boolean = preKeyEventHandler?.invoke(event) ?: false

    override fun onKeyEvent(event: KeyEvent): Boolean = keyEventHandler?.invoke(event) ?: false
}

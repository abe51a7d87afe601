/*
 * Declares the focus API an owner offers on top of FocusOwnerBase. It covers moving focus by an
 * Int direction, clearing and refreshing focus, and searching candidate targets from an optional
 * focused rectangle through a callback. It also registers listeners, exposes focus state holders,
 * and dispatches key, intercepted key and rotary events.
 */
package unnamed

import android.view.KeyEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode

interface FocusController : FocusOwnerBase {
    fun moveFocus(focusDirection: Int, force: Boolean, refreshEvents: Boolean): Boolean

    fun clearFocus(destination: FocusTargetNode)

    fun refreshFocus()

    val modifier: Modifier

    val activeFocusTarget: Rect2?

    fun searchFocusTarget(
        direction: Int,
        focusedRect: Rect2?,
        onFound: (FocusTargetNode) -> Boolean
    ): Boolean?

    fun setOwnerListener(request: EventSink2)

    val focusState: FocusTransaction

    val focusDirectionState: FocusStateHolder

    fun onFocusChanged(callbackHandler: FocusRequestHandler)

    fun hasFocus(): Boolean

    fun dispatchRotaryEvent(event: RotaryInputEvent): Boolean

    fun dispatchKeyEvent(event: KeyEvent): Boolean

    fun dispatchInterceptedKeyEvent(
        event: KeyEvent,
        target: () -> Boolean
    ): Boolean
}

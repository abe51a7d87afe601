package unnamed

import androidx.compose.ui.focus.c

/**
 * Implementers must also satisfy ModifierNodeProvider besides handling focus requests.
 */
interface FocusRequestHandler : ModifierNodeProvider{

    /**
     * Handles the given focus value.
     */
    fun requestFocus(request: c)

}

/*
 * Pairs two focus callbacks for a screen; both default to doing nothing.
 */
package unnamed

data class ContactUsScreenKeyboardActions(
    val moveFocusDown: () -> Unit = {},
    val clearFocus: () -> Unit = {}
)

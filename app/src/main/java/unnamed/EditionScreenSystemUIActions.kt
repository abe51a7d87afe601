/*
 * Holds keyboard-hiding and focus-clearing callbacks, each with a default action.
 */
package unnamed

data class EditionScreenSystemUIActions(val hideKeyboard: () -> Unit = DefaultHideKeyboardAction(), val clearFocus: () -> Unit = DefaultClearFocusAction(0))

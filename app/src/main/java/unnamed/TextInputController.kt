/*
 * Declares a text input's contract: an observable value and keyboard-visibility flow, focus and
 * editing flags, and setters.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

abstract class TextInputController {
    abstract val valueFlow: StateFlow<AppUser?>
    abstract val isFocused: Boolean
    abstract val isEditing: Boolean

    abstract val imeVisibleFlow: StateFlow<Boolean>
    abstract fun setValue(value: AppUser)
    abstract fun hideKeyboard()
    abstract fun setImeVisible(visible: Boolean)
}

package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/** Runs [onTap] on a tap anywhere in the element (used to clear focus and so hide the keyboard). */
fun Modifier.hideKeyboardOnTap(onTap: () -> Unit, enabled: Boolean): Modifier =
    if (enabled) pointerInput(onTap) { detectTapGestures { onTap() } } else this

/** The default keyboard action of EditionScreenSystemUIActions: there is no keyboard to hide. */
class DefaultHideKeyboardAction : () -> Unit {
    override fun invoke() {}
}

/** The default focus action of EditionScreenSystemUIActions: there is no focus to clear. */
class DefaultClearFocusAction(val kind: Int) : () -> Unit {
    override fun invoke() {}
}

package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties

/**
 * A modifier element that exposes focus properties.
 */
@Keep
interface FocusRequesterModifier : Modifier.Element {
    /**
     * Only a getter is declared; implementations decide whether the value changes.
     */
    val focusProperties: FocusProperties
}

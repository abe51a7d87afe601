package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.annotation.Keep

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

/*
 * Adds a composed modifier that creates one LayoutSizeModifier per observer and keeps it across
 * recompositions until onLayout changes.
 */
package unnamed

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

public fun Modifier.rememberLayoutModifier(
    onLayout: LayoutObserver,
): Modifier = composed {
    remember(onLayout) {
        LayoutSizeModifier(onLayout)
    }
}

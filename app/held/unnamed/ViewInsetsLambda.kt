/*
 * Builds a layout from the primary insets, recreating it only when the insets state object
 * changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

val viewInsetsLayout: @Composable Modifier.() -> ModifierLayout = {
    val insetsState = ViewInsetsState.current()

    remember(insetsState) { ModifierLayout(insetsState.primaryInsets) }
}

/*
 * Holds one shared composable lambda that ignores its argument and renders the toolbar search
 * button.
 */
package unnamed

import androidx.compose.runtime.Composable

internal object ComposableSingletons11 {
    val lambdaInstance: @Composable ((ModifierFactory) -> Unit) = { scope: ModifierFactory ->
        ToolbarButtons.searchButtonWithState()
    }
}

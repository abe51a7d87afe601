/*
 * Composable toolbar content that draws the favourite button from the held state, then the search
 * button.
 */
package unnamed

import androidx.compose.runtime.Composable

class ContentLambda3(
    private val contentSlot: ToolbarState.Favourite
) {

    @Composable
    fun invoke(scope: ModifierFactory) {
        ToolbarButtons.favouriteButtonWithState(contentSlot)
        ToolbarButtons.searchButtonWithState()
    }

}

/*
 * Draws the team page body for one ScreenContentState inside a keyed composer group, choosing
 * between a spinner, the fragment's placeholder and its tabbed success view.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** One team page state as TeamPageContent's animated content draws it: loading, the retry placeholder, or the page's tabs. */
class TeamPageStateContent(
    private val actions: TeamPageFragment,
    private val header: CollapsingHeaderState,
) : ComposableFunction4 {
    override fun invoke(scope: Any?, state: Any?, composer: Any?, changed: Any?): Any? {
        (composer as Composer).content(-1_283_115_337) {
            // state must be a ScreenContentState, or the cast throws. Error and empty share the
            // placeholder, and only success needs the collapsing header state.
            when (val current = state as ScreenContentState) {
                is ScreenContentState.LoadingState -> Box(Modifier.fillMaxSize()) { CircularProgressIndicator(Modifier.align(Alignment.Center)) }
                is ScreenContentState.ErrorState, is ScreenContentState.EmptyState -> actions.Placeholder()
                is ScreenContentState.SuccessState -> actions.Success(header, current)
            }
        }
        return Unit
    }
}

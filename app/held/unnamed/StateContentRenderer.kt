/*
 * Composes the team page for each ScreenContentState. Success renders the tabs and header pieces
 * through the fragment's renderContent, and loading shows a generic placeholder. Error shows the
 * fragment's own Placeholder, and empty shows the missing-data message.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class StateContentRenderer(
    private val content: TeamPageFragment,
    private val sportsdataStyle: CollapsingHeaderState
) : QuadFunction {
    @Composable
    override fun applyQuad(lp: Subscribable, state: ScreenContentState) = when (state) {
        is ScreenContentState.SuccessState -> content.run {
            // Keyed on state, so the ad data is rebuilt only when a new state arrives and not on
            // every recomposition. It pairs the target page id with the bottom banner.
            remember(state) {
                TeamPageAdData(
                    AdConfig2.Page(state.header.targetPage.id),
                    state.bottomBanner
                )
            }.let { adData ->
                renderContent(
                    sportsdataStyle,
                    state.tabs,
                    adData,
                    state.header.details,
                    state.header.score,
                    state.header.targetPage,
                    state.header.topBanner
                )
            }
        }

        is ScreenContentState.LoadingState -> PlaceholderComposables.placeholder()
        is ScreenContentState.ErrorState -> content.Placeholder()
        is ScreenContentState.EmptyState ->
            EmptyStateKt2.ErrorMessageContent(
                com.nornera.mobile.android.feature.sportsdata.ui.R.string.component_alert_missingData_description
            )
    }
}

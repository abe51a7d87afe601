/*
 * Composable UI for the game-sets page. GameSetsScreen pages over tabs through ContentPanel. For
 * each page it builds a TabSelectionCallback and derives the ad-visibility state from it, then
 * passes the tab's data and all callbacks to GameSetsContent. GameSetsContent keeps one scroll
 * position and one ContentRenderer. It first calls the renderer's own GameSetsContent, then wraps
 * a SelectableMenuPopup in SportDataPageHost, giving the same renderer and scroll position to the
 * menu content.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors
import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

/**
 * The page key provider is remembered per tabs value, so it is rebuilt only when tabs changes.
 */
@Composable
internal fun GameSetsScreen(
    commentState: CommentState,
    scrollFlingHandler: () -> ScrollFlingHandler,
    onFilterChange: (MatchListFilter) -> Unit,
    tabs: ListState<TabData> = EmptyListState.EMPTY,
    onMatchClick: (String?, MatchUuid) -> Unit,
    roundIds: ValueState<List<String>>,
    adData: CompetitionPageAdData,
    imageUrl: ImageUrl,
    title: String,
    competitionUuid: CompetitionUuid,
    colors: SportsDataPageColors,
    isLoading: ValueState<Boolean>,
    onBackClick: () -> Unit,
    onTabSelected: (CompetitionMatchListGroup?) -> Unit
) = ContentPanel(
        state = commentState,
        modifier = Modifier.fillMaxSize(),
        scrollState = scrollFlingHandler(),
        key = remember(tabs) { PageKeyProvider(tabs, 0) },
    ) { page ->
        val tabCallback = remember(page, commentState) {
            // Rebuilt only when page or commentState changes, so recompositions with the same
            // inputs keep one callback.
            TabSelectionCallback(page, commentState)
        }
        // Looks up the tab data by page index, and turns the callback into the shouldShowAd state
        // that GameSetsContent receives.
        GameSetsContent(tabs[page], rememberDerivedState(page, calculation = tabCallback), onFilterChange, onMatchClick, roundIds, adData, imageUrl, competitionUuid, title, colors, isLoading, onBackClick, onTabSelected)
    }

@Composable
private fun GameSetsContent(
    item: TabData,
    shouldShowAd: ValueState<Boolean>,
    onFilterChange: (MatchListFilter) -> Unit,
    onMatchClick: (String?, MatchUuid) -> Unit,
    roundIds: ValueState<List<String>>,
    adData: CompetitionPageAdData,
    imageUrl: ImageUrl,
    competitionUuid: CompetitionUuid,
    title: String,
    colors: SportsDataPageColors,
    isLoading: ValueState<Boolean>,
    onBackClick: () -> Unit,
    onTabSelected: (CompetitionMatchListGroup?) -> Unit
) {
    // This same scroll position goes to both the renderer call and GameSetsMenuContent, so both
    // see one list position.
    val listState = rememberScrollPosition()
    // Remembered with no keys, so a single renderer lives as long as this composable stays in
    // composition.
    val itemContent = remember { ContentRenderer() }
    itemContent.GameSetsContent(item.items, onFilterChange, item.filter, title, competitionUuid, imageUrl, isLoading, onBackClick, onTabSelected, listState)
    SportDataPageHost(
            adData = adData,
            backgroundColor = LocalAppColors.current.background,
            showAds = shouldShowAd,
        ) {
            // The menu shares elements and renderer with the content above. Its selection handler
            // is remembered once with the argument 3.
            SelectableMenuPopup(
                elements = item.items,
                renderer = itemContent,
                onItemSelected = remember { SectionSelector(3) },
                menuContent = GameSetsMenuContent(listState, roundIds, shouldShowAd, itemContent, adData, colors, item, title, onMatchClick)
            )
        }
}

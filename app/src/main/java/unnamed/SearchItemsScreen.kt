/*
 * Shows one section of the search results as a full page. The view model's search state is
 * collected, and clearStates is called once on entry. The section matching the searchType string
 * is picked from loaded content; while loading, on error or in any other state an empty section is
 * used instead. A title row heads the list, and each item row's follow star taps through
 * ItemClickAction to viewModel.onClick with the item and its section.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.common.ui.R
import org.koin.androidx.compose.koinViewModel

/**
 * The top search page of one kind, as SearchBundleScreen calls it: [searchType] names a
 * SearchItemType; the kind's items from the search's loads, each with its follow star. The list
 * starts at the top whatever [startOnTop] says (no caller asks for another start).
 */
@Composable
internal fun SearchItemsScreen(searchType: String, startOnTop: Boolean, viewModel: SearchViewModel = koinViewModel()) {
    val state by viewModel.searchInProgress.collectAsState()
    // Keyed on Unit, so this runs once when the screen enters composition, not again on
    // recomposition or when the state changes.
    LaunchedEffect(Unit) {
        viewModel.clearStates()
    }
    // valueOf needs the exact constant name: "Team" works, "team" throws IllegalArgumentException.
    // SearchFragment passes category.name, which matches.
    val type = SearchItemType.valueOf(searchType)
    // Only Content yields values here. Refreshing and LoadingMore also carry values, but the safe
    // cast turns them into null, like Loading and Error.
    val values = (state as? SearchListState.Content)?.values
    val section = when (type) {
        SearchItemType.Team -> values?.teams
        SearchItemType.Competition -> values?.competitions
        SearchItemType.Player -> values?.players
    } ?: SearchUiSection(emptyList(), type)
    val titleRes = when (type) {
        SearchItemType.Team -> R.string.page_search_popularTeams
        SearchItemType.Competition -> R.string.page_search_popularCompetitions
        SearchItemType.Player -> R.string.page_search_popularPlayers
    }
    ScreenScaffold(false, {}) { _ ->
        LazyColumn(
            contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 24.dp),
            modifier = Modifier.fillMaxSize().background(LocalColorScheme.current.surface, RectangleShape).testTag("SEARCH_LIST"),
        ) {
            item(key = "title") { renderOption(stringResource(titleRes), UiState.Hidden) }
            // Keys come from each item's uuid, and a LazyColumn needs every key in the list to be
            // unique.
            items(count = section.items.size, key = { section.items[it].uuid }) {
                val item = section.items[it]
                FavoriteItem(
                    imageUrl = item.imageUrl,
                    contentText = item.spanName,
                    placeholderRes = R.drawable.ic_globe,
                    isCircleImage = false,
                    starState = StarState.StarStateEnabled(
                        enabled = item.isFollowed,
                        onClick = ItemClickAction(viewModel::onClick, item, section),
                    ),
                )
            }
        }
    }
}

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

/**
 * The player page's pager: each tab's lines; the Stats tab starts with the competition and season
 * filters (a tap chooses one, "All" clears it) and ends with the follow line for [org]. The lists
 * scroll on their own: CollapsingHeaderLayout draws the header whole, so [nestedScrollConnection]'s
 * collapsing (which takes the first scroll up to the header's offset) is left out. The news tab lists
 * the one page the query serves, so [onLoadMore] is not asked for more.
 */
@Composable
fun PlayerPageContent(
    pagerState: PagerState,
    nestedScrollConnection: () -> NestedScrollConnection,
    tabs: ImmutableList<TabItem>,
    filters: PlayerFilters,
    org: String,
    onCompetitionSelected: (String?) -> Unit,
    onSeasonSelected: (String?) -> Unit,
    isFollowing: State<Boolean?>,
    onLoadMore: () -> Unit,
) {
    val styles = LocalTextStyles.current
    HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
        val tab = tabs[page]
        LazyColumn(Modifier.fillMaxSize()) {
            if (tab.name == PlayerPageTab.Stats) {
                item { FilterRow(filters.competitions, filters.competition, onCompetitionSelected) }
                item { FilterRow(filters.seasons, filters.season, onSeasonSelected) }
            }
            items(tab.entries) { Text(it, style = styles.bodyMedium, modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) }
            if (tab.name == PlayerPageTab.Stats && isFollowing.value == true) {
                item { Text("Following $org", style = styles.bodySmall, modifier = Modifier.padding(16.dp)) }
            }
        }
    }
}

@Composable
private fun FilterRow(values: ImmutableList<String>, chosen: String?, onChoose: (String?) -> Unit) {
    if (values.isEmpty()) return
    Row(Modifier.padding(horizontal = 8.dp)) {
        for (value in listOf<String?>(null) + values) {
            Text(
                value ?: "All",
                style = if (value == chosen) LocalTextStyles.current.titleSmall else LocalTextStyles.current.bodySmall,
                modifier = Modifier.clickable { onChoose(value) }.padding(8.dp),
            )
        }
    }
}

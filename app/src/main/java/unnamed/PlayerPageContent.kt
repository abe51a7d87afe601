package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import unnamed.HeaderContent.TextContent

/**
 * The player page's pager: each tab's rows. Stats: the bio (the tree's PlayerBioSection), the competition and season filters (a tap chooses one,
 * "All" clears it) with the chosen totals (the tree's PlayerStatRow: appearances, goals, assists), and the call to follow; News: the headlines (the first as the hero);
 * Career: one line a season. Ad rows draw nothing (no ad SDK is joined in this app). The lists scroll on their own:
 * CollapsingHeaderLayout draws the header whole, so [nestedScrollConnection]'s collapsing (which takes the first
 * scroll up to the header's offset) is left out.
 */
@Composable
fun PlayerPageContent(
    pagerState: PagerState,
    nestedScrollConnection: () -> NestedScrollConnection,
    tabs: ImmutableList<TabItem>,
    onCompetitionSelected: (String?) -> Unit,
    onSeasonSelected: (String?) -> Unit,
    isFollowing: State<Boolean?>,
    onFollowClick: () -> Unit,
) {
    val styles = LocalTextStyles.current
    HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
        LazyColumn(Modifier.fillMaxSize()) {
            tabs[page].items.forEach { item ->
                if (item is PlayerPageItem.Totals) {
                    PlayerStatRow(PlayerStatClass.APPEARANCES, persistentListOf(TextContent("${item.appearances}")), false, false)
                    PlayerStatRow(PlayerStatClass.GOALS, persistentListOf(TextContent("${item.goals}")), false, false)
                    PlayerStatRow(PlayerStatClass.ASSISTS, persistentListOf(TextContent("${item.assists}")), false, true)
                } else item {
                    when (item) {
                        is PlayerPageItem.Ad, PlayerPageItem.CareerFooter, is PlayerPageItem.Totals -> Unit
                        is PlayerPageItem.Bio -> Column {
                            PlayerBioSection(item.nationality, item.shirtNumber, item.age, item.birthDate, item.position)
                        }
                        is PlayerPageItem.Filters -> Column {
                            FilterRow(item.competitions, item.competition, onCompetitionSelected)
                            FilterRow(item.seasons, item.season, onSeasonSelected)
                        }
                        is PlayerPageItem.News -> Column {
                            item.articles.forEach { Line(it.article.headline, if (it.hero) styles.titleSmall else styles.bodyMedium) }
                        }
                        is PlayerPageItem.Career -> Column {
                            item.entries.forEach { entry ->
                                Line(listOfNotNull(entry.season?.name, entry.team?.name, entry.competition?.name).joinToString(" · ") +
                                    (entry.stats?.let { ": ${it.appearances ?: 0} / ${it.goals ?: 0}" } ?: ""))
                            }
                        }
                        is PlayerPageItem.FollowCta -> Text(
                            if (isFollowing.value == true) "Following ${item.name}" else "Follow ${item.name}",
                            style = styles.bodySmall,
                            modifier = Modifier.clickable(onClick = onFollowClick).padding(16.dp),
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun Line(text: String, style: TextStyle = LocalTextStyles.current.bodyMedium) =
    Text(text, style = style, modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp))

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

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
import kotlinx.collections.immutable.toImmutableList
import unnamed.HeaderContent.CrestContent
import unnamed.HeaderContent.TextContent
import unnamed.HeaderContent.TotalTextContent
import unnamed.PlayerPageItem.PlayerStats.Group

/**
 * The player page's pager: each tab's rows. Stats: the bio (PlayerBioSection), the competition filter (a tap chooses one,
 * "All" clears it) and the season filter, PlayerStatsMapper's table for them in PlayerStatRow rows (the teams' crests
 * and "Total" over the columns when more than one team played; each stat's label, then a value a team and the total), and the call to follow; News: the headlines (the first as the hero);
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
                if (item is PlayerPageItem.PlayerStats) {
                    item.groups.forEach { group ->
                        when (group) {
                            is Group.Header -> if (group.images.isNotEmpty()) {
                                PlayerStatRow(null, (group.images.map { CrestContent(it.value) } + TotalTextContent).toImmutableList(), false, false)
                            }
                            is Group.Row -> PlayerStatRow(group.label.stat, group.stats.map { TextContent(it) }.toImmutableList(), group.alternate, group == item.groups.last())
                            is Group.PlayerEntry -> Unit
                        }
                    }
                } else item {
                    when (item) {
                        is PlayerPageItem.Ad, PlayerPageItem.CareerFooter, is PlayerPageItem.PlayerStats -> Unit
                        is PlayerPageItem.Bio -> Column {
                            PlayerBioSection(item.nationality, item.shirtNumber, item.age, item.birthDate, item.position)
                        }
                        is PlayerPageItem.Lineup -> Column {
                            FilterRow((item.competitionNamesForDomestic + item.competitionNamesForInternational).toImmutableList(), item.selectedCompetitionName, onCompetitionSelected)
                            FilterRow(item.seasonNamesForSelectedCompetition, item.selectedSeasonName, onSeasonSelected, all = false)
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
private fun FilterRow(values: ImmutableList<String>, chosen: String?, onChoose: (String?) -> Unit, all: Boolean = true) {
    if (values.isEmpty()) return
    Row(Modifier.padding(horizontal = 8.dp)) {
        for (value in (if (all) listOf<String?>(null) else emptyList()) + values) {
            Text(
                value ?: "All",
                style = if (value == chosen) LocalTextStyles.current.titleSmall else LocalTextStyles.current.bodySmall,
                modifier = Modifier.clickable { onChoose(value) }.padding(8.dp),
            )
        }
    }
}

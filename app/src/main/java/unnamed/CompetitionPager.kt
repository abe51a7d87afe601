package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors
import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import org.koin.compose.koinInject

/** The competition page's tab names. */
fun toFcTab(tabs: ImmutableList<TabData>, context: Context): ImmutableList<CompetitionPageFcTab> =
    tabs.mapTo(persistentListOf<CompetitionPageFcTab>().builder()) { tab ->
        val name = when (tab.type) {
            MatchListGroupType.Summary -> R.string.generic_summary
            MatchListGroupType.News -> R.string.generic_news
            MatchListGroupType.Matches -> R.string.generic_matches
            MatchListGroupType.Standings -> R.string.team_page_standings
            MatchListGroupType.Teams -> R.string.generic_teams
            MatchListGroupType.TeamStats -> R.string.generic_stats
            MatchListGroupType.PlayerStats -> R.string.generic_players
            MatchListGroupType.TopPlayers -> R.string.team_page_top_players
        }
        CompetitionPageFcTab(ItemName.Label(context.getString(name)), tab)
    }.build()

/**
 * The competition page's header: back (when opened as a page), the competition's name, its follow
 * star (drawn once the page has data), for a followed competition the bell (filled while a level is
 * on) that opens its switches, and share.
 */
@Composable
fun CompetitionHeader(
    header: CompetitionHeader,
    isLoggedIn: Boolean?,
    hasNotifications: Boolean?,
    onBack: () -> Unit,
    onFollowClick: () -> Unit,
    onNotificationsClick: () -> Unit,
    onShareClick: () -> Unit,
    scrollOffset: Float,
    isPage: Boolean,
    modifier: Modifier,
) {
    val followed by koinInject<FollowManager>().followed.collectAsState()
    val isFollowed = header.uuid in followed
    val color = AppTheme.colors.onSurface
    Row(modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (isPage) Icon(Icons.Filled.ArrowBack, "Back", Modifier.clickable(onClick = onBack).padding(8.dp), color)
        Text(header.name, style = LocalTextStyles.current.titleLarge, modifier = Modifier.weight(1f).padding(8.dp))
        FavouriteStar(isFollowed, color, onFollowClick)
        if (isFollowed) {
            Icon(
                if (hasNotifications == true) Icons.Filled.Notifications else Icons.Outlined.Notifications,
                "Notifications",
                Modifier.clickable(onClick = onNotificationsClick).padding(8.dp),
                color,
            )
        }
        Icon(Icons.Filled.Share, "Share", Modifier.clickable(onClick = onShareClick).padding(8.dp), color)
    }
}

/**
 * The competition page's pager: each tab's rows (CommonCompetitionPageViewModel's PageItems): headlines, the match
 * list (SummaryMatchRow), teams, history, the standings tables (a line a team: position, name, games, wins, draws,
 * losses, goal difference, points), team and player stats and top players (a list's label, then a line a row), each
 * match's pick. The lists scroll on their own
 * (CollapsingHeaderLayout draws the header whole). Ad rows are not drawn on this page; the Enet
 * widget is not drawn.
 */
@Composable
fun CompetitionPager(
    pagerState: PagerState,
    nestedScrollConnection: () -> NestedScrollConnection,
    onTabChanged: (MatchListGroupType) -> Unit,
    tabs: ImmutableList<TabData>,
    onVote: (MatchUuid, String) -> Unit,
    votes: State<List<String>>,
    ad: CompetitionPageAdData,
    imageUrl: ImageUrl,
    name: String,
    uuid: CompetitionUuid,
    colors: SportsDataPageColors,
    isLoggedIn: State<Boolean?>,
    onGroupClick: (MatchListGroupType) -> Unit,
) {
    val styles = LocalTextStyles.current
    @Composable
    fun Line(text: String, modifier: Modifier = Modifier) = Text(text, style = styles.bodyMedium, modifier = modifier.padding(horizontal = 16.dp, vertical = 6.dp))
    val players = koinInject<RequestHandler2>()
    /** A stats list: its label, then a line a row; a row of [player] opens that player's page. */
    fun <T> LazyListScope.category(category: StatCategory<T>, player: ((T) -> PlayerUuid)? = null, text: (T) -> String) {
        item { Line(stringResource(category.name)) }
        items(category.items) { row -> Line(text(row), if (player == null) Modifier else Modifier.clickable { players.handle(player(row)) }) }
    }
    HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
        val tab = tabs.getOrNull(page) ?: return@HorizontalPager
        LazyColumn(Modifier.fillMaxSize()) {
            tab.content.forEach { row ->
                when (row) {
                    is PageItem.NewsCarousel -> items(row.cards) { Line(it.headline) }
                    is PageItem.Highlights -> items(row.cards) { Line(it.headline) }
                    is PageItem.History -> items(row.entries) { Line(it) }
                    is PageItem.MatchList -> items(row.matches) {
                        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { SummaryMatchRow(it) }
                    }
                    is PageItem.Teams -> items(row.names) { Line(it) }
                    is PageItem.Standings -> row.data.tables.forEach { table ->
                        if (table.tableName.isNotEmpty()) item { Line(table.tableName) }
                        items(table.rows) { Line(it.standingsLine()) }
                    }
                    is PageItem.TeamStats -> row.data.forEach { category(it) { team -> "${team.name} ${team.value}" } }
                    is PageItem.PlayerStats -> row.data.forEach { category(it, TeamOrPlayerItem.Player::uuid) { player -> "${player.name} (${player.displayTeamName}) ${player.value}" } }
                    is PageItem.TopPlayer -> category(row.player, { PlayerUuid(it.player.id) }) { "${it.player.name} ${it.value}" }
                    is PageItem.MatchItem -> items(row.matches) { match ->
                        Row(Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) {
                            listOf(match.home, match.draw, match.away).forEach { option ->
                                Text(option.name, style = styles.bodyMedium,
                                    modifier = Modifier.clickable { onVote(match.matchUuid, option.name) }.padding(end = 12.dp))
                            }
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}

/** A standings row as the competition and team pages draw it: position, team, games, wins, draws, losses, goal difference, points. */
fun StandingsData.TableRow.standingsLine() =
    "$position. ${team.name}  ${points.played} ${points.wins} ${points.draws} ${points.loses} ${points.difference} ${points.totalPoints}"

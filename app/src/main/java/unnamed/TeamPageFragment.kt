package unnamed

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * The team page (TeamPageFragment, which the held SwitchSupplier names; registered as
 * NewTeamFragment): reads the "teamUuid" argument as TeamPageNavigator puts it;
 * CommonTeamPageViewModel runs it and TeamPageContent draws its states.
 */
class TeamPageFragment : BaseComposeFragment() {
    private val viewModel: TeamPageViewModel by viewModel<CommonTeamPageViewModel>(parameters = {
        val uuid = requireArguments().getString("teamUuid")!!
        parametersOf(TeamHeaderData(TeamUuid(uuid), "", ImageUrl(""), null, TopPlayersConfig.pageColors), TeamPageTabType.Summary)
    })

    /** Starts the view model while shown and stops its refreshing when gone; the page follows its state. */
    @Composable
    override fun renderContent(arguments: Bundle?) {
        arguments?.getString("teamUuid") ?: return
        KoinAndroidContext {
            AppColorTheme {
                LaunchedEffect(viewModel) { viewModel.initialize() }
                DisposableEffect(viewModel) { onDispose { viewModel.onStop() } }
                val state = viewModel.state.collectAsState()
                val header = rememberCollapsingHeaderState()
                TeamPageContent(state, this@TeamPageFragment, header).apply(NoPadding, currentComposer, 0)
            }
        }
    }

    /** An error or empty page: the retry listens again. */
    @Composable
    fun Placeholder() {
        ErrorState(onRetry = viewModel::initialize)
    }

    /** The team's name and follow star, the tab row, then the selected tab's items (from the top once another tab is selected). */
    @Composable
    fun Success(header: CollapsingHeaderState, state: ScreenContentState.SuccessState) {
        val selected by viewModel.selectedTabIndex.collectAsState(0)
        val followed by viewModel.followedFlow.collectAsState(null)
        val listState = rememberLazyListState()
        LaunchedEffect(viewModel) { viewModel.eventSink.tabSelected.collect { listState.scrollToItem(0) } }
        val tab = state.tabs.getOrNull(selected) ?: state.tabs.firstOrNull()
        Column(Modifier.fillMaxSize().detectUserTouch((header::isUserTouchingScreen)::set)) {
            Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(state.header.localName, style = LocalTextStyles.current.titleLarge, modifier = Modifier.padding(bottom = 8.dp))
                followed?.let { FavouriteStar(it, AppTheme.colors.onSurface, { viewModel.onFollowClick(true) }) }
            }
            if (tab != null) {
                FcTabRow(state.tabs, tab, { viewModel.setPage(it.type) }, AppTheme.colors.tabBackground)
                val videos = tab.items.firstNotNullOfOrNull { it as? FeedItem.PaginatedVideos }?.let { rememberVideosArchive(it.teamUuid) }
                LazyColumn(Modifier.fillMaxSize(), listState) {
                    for (item in tab.items) {
                        if (item is FeedItem.PaginatedVideos && videos != null) pagedVideos(videos) else item { TeamPageItem(item) }
                    }
                }
            }
        }
    }

    /** The page's content sits under no bar of its own: no insets. */
    private object NoPadding : Padding {
        override val topPadding = 0f
        override fun getStartPadding(target: LayoutDirection) = 0f
        override fun getEndPadding(target: LayoutDirection) = 0f
        override val bottomPadding = 0f
    }
}

/** One item of a tab: matches, the big match (its round, then its row), headlines, the archive's videos, the squad's players, the competition's teams, standings (the competition page's lines), a top-players list or an ad slot; unserved extras draw nothing. */
@Composable
private fun TeamPageItem(item: FeedItem) {
    val styles = LocalTextStyles.current
    val line: @Composable (String) -> Unit = { Text(it, style = styles.bodyMedium, modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) }
    val players = koinInject<RequestHandler2>()
    // A player's row opens the player's page.
    val player: @Composable (String, @Composable () -> Unit) -> Unit = { id, row -> Box(Modifier.clickable { players.handle(PlayerUuid(id)) }) { row() } }
    when (item) {
        is FeedItem.Matches -> Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            for (match in item.matches) SummaryMatchRow(match)
        }
        is FeedItem.BigMatch -> Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            line(item.match.match.round.name)
            SummaryMatchRow(item.match.match.matchFragment)
        }
        is FeedItem.Articles -> item.cards.forEach { line(it.headline) }
        is FeedItem.Videos -> item.cards.forEach { line(it.headline) }
        is FeedItem.SquadGroup -> Column { item.position?.let { line(it.name) }; item.players.forEach { player(it.id) { line(it.name) } } }
        is FeedItem.MoreFromTeam -> if (item.items.isNotEmpty()) Column {
            line(item.competitionName)
            item.items.forEach { line(it.name.orEmpty()) }
        }
        is FeedItem.TopPlayersSection -> Column {
            line(item.component.category)
            item.component.players.forEach { player(it.player.id) { line("${it.player.name} ${it.value}") } }
        }
        is FeedItem.Standings -> Column {
            for (standings in item.tables) {
                val table = standings.table.rankingFragment.standingsData(standings.table.live)
                if (table.tableName.isNotEmpty()) line(table.tableName)
                table.rows.forEach { line(it.standingsLine()) }
            }
        }
        is FeedItem.Ad -> AdSlot(item.type)
        else -> Unit
    }
}

/** The videos archive tab's archive for the team in the selected edition, its first page asked for once shown. */
@Composable
private fun rememberVideosArchive(teamUuid: TeamUuid): VideosArchivePages {
    val repository = koinInject<FcApiEditorialRepository>()
    val editionProvider = koinInject<EditionProvider>()
    val edition = editionProvider.editionState().value.edition
    val videos = remember(teamUuid, edition) { VideosArchivePages(repository, teamUuid.value, edition) }
    LaunchedEffect(videos) { if (videos.cards.isEmpty()) videos.loadNext() }
    return videos
}

/** The archive's videos as the page's own rows (as the held PagedVideosList adds them): their headlines; reaching the last asks for the next page. */
private fun LazyListScope.pagedVideos(videos: VideosArchivePages) {
    itemsIndexed(videos.cards) { index, card ->
        Text(card.cardFragment.headline, style = LocalTextStyles.current.bodyMedium, modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp))
        if (index == videos.cards.lastIndex) LaunchedEffect(videos.cards.size) { videos.loadNext() }
    }
}

/** One summary match: home team, total score (when served), away team (the competition and team pages). */
@Composable
fun SummaryMatchRow(match: MatchFragment) {
    val styles = LocalTextStyles.current
    Row(Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(match.teamA?.teamFragment?.name.orEmpty(), style = styles.bodyMedium)
        val score = match.totalScore?.scoreFragment
        Text(score?.let { "${it.teamA} : ${it.teamB}" } ?: "-", style = styles.bodyMedium, modifier = Modifier.padding(horizontal = 12.dp))
        Text(match.teamB?.teamFragment?.name.orEmpty(), style = styles.bodyMedium)
    }
}

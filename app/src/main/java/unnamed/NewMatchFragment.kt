package unnamed

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nornera.mobile.android.common.ui.R
import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The match destination (NewMatchDestination): reads the "matchUuid" argument the match deep link
 * passes and shows the match's header (teams, score, status, competition) from GetPartialMatchPage,
 * loaded and refreshed by the tree's MatchPageFetcher chain, with the header's follow star and, for a followed
 * match, its notification bell and levels sheet. The tree's full page (MatchPageFragment with MatchPageViewModel's
 * tabs) is still held: its view model, header and tab composables are nowhere in the tree.
 */
class NewMatchFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(arguments: Bundle?) {
        val matchUuid = arguments?.getString("matchUuid") ?: return
        KoinAndroidContext {
            AppColorTheme {
                val viewModel: PartialMatchPageViewModel = koinViewModel(key = matchUuid) { parametersOf(MatchUuid(matchUuid)) }
                val state by viewModel.state.collectAsState()
                val isFollowing by viewModel.followStatus.collectAsState(null)
                val showFollowButton by viewModel.followable.collectAsState()
                val notificationItem by viewModel.followedMatch.collectAsState(null)
                // The tree's match page: the bell opens (or closes) the sheet of the followed match's levels; back closes it first.
                val scope = rememberCoroutineScope()
                val sheet = rememberBottomSheetController(false)
                BackHandler(enabled = sheet.isVisible) { scope.launch { sheet.hide() } }
                ThemedSurface(sheet, {
                    notificationItem?.let { item ->
                        NotificationLevelSection(
                            stringResource(R.string.component_notifications_drawer_matchNotifications),
                            item.levels.toNotificationLevels(item.levels.values.all { it }),
                            viewModel::onNotificationLevelClick,
                            viewModel::onAllNotificationLevelsClick,
                        )
                    }
                }) {
                    PageLoadContent(state, viewModel::load) {
                        PartialMatchHeader(it, isFollowing, showFollowButton, (notificationItem?.enabledCount ?: 0) > 0, viewModel::onFollowClick) {
                            scope.launch { ToggleBottomSheetContinuation(sheet) }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The match page's state from the tree's fetcher chain: [fetcher]'s page state (the partial page
 * first, then the page) shown as loading, failed or loaded; [load] starts listening
 * (PartialSportsDataStartListening), which fetches and then refreshes the page while this view model
 * lives; [refreshScheduler] (which runs in its own scope) is stopped when this view model is cleared.
 * Following the match is the held MatchPageViewModel's rule, with [followApi] the followed matches' table.
 */
class PartialMatchPageViewModel(
    private val matchUuid: MatchUuid,
    private val fetcher: MatchPageFetcher,
    private val refreshScheduler: RefreshScheduler,
    private val followApi: MatchesRepository,
    followManager: FollowManager,
) : ViewModel() {
    val state: StateFlow<PageLoadState<PartialMatchFragment>> = fetcher.stateFlow.map {
        when (it) {
            BasePageFetcher.PageState.Loading -> PageLoadState.Loading
            is BasePageFetcher.PageState.Success -> PageLoadState.Loaded(it.data)
            BasePageFetcher.PageState.Empty, BasePageFetcher.PageState.Error -> PageLoadState.Failed
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, PageLoadState.Loading)

    init {
        load()
    }

    @Suppress("UNCHECKED_CAST")
    fun load() {
        fetcher.stateFlow.value = BasePageFetcher.PageState.Loading
        viewModelScope.launch { PartialSportsDataStartListening(fetcher as MatchPageFetcher2<Any?, Any?, Any?>)(this) }
    }

    override fun onCleared() = refreshScheduler.stop()

    /** Whether the followed matches' table holds this match. */
    val followStatus: Flow<Boolean> = followApi.followedItems()
        .map { items -> items.any { matchUuid.value == it.value } }

    /**
     * The tree's rule for showing the follow control: only when the page has loaded, neither team is followed,
     * and an ended match only while it is followed (so it can still be unfollowed).
     */
    val followable: StateFlow<Boolean> = combine(followStatus, followManager.followed, state) { followed, followedItems, page ->
        val match = (page as? PageLoadState.Loaded)?.value ?: return@combine false
        val isTeamFollowed = listOfNotNull(match.teamA?.teamFragment?.id, match.teamB?.teamFragment?.id).any { TeamUuid(it) in followedItems }
        val isEndedAndNotFollowed = match.status == MatchStatus.Last && !followed
        !isTeamFollowed && !isEndedAndNotFollowed
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Reads the follow status once and toggles it. */
    fun onFollowClick() {
        viewModelScope.launch(Dispatchers.IO) {
            if (followStatus.first()) unfollowMatch() else followMatch()
        }
    }

    private fun followMatch() {
        // Follow is skipped entirely until page data has loaded.
        val match = (state.value as? PageLoadState.Loaded)?.value ?: return
        followApi.follow(
            AddFollowedMatchPayload(
                uuid = TeamId(matchUuid.value),
                startDate = IsoDate(match.startDate.toString()),
                teamAUuid = match.teamA?.teamFragment?.id?.let(::TeamUuid),
                teamAName = match.teamA?.teamFragment?.name,
                teamBUuid = match.teamB?.teamFragment?.id?.let(::TeamUuid),
                teamBName = match.teamB?.teamFragment?.name,
            ),
        )
    }

    private fun unfollowMatch() = followApi.unfollow(listOf(TeamId(matchUuid.value)))

    /** The followed match's notification switches, from the table the Matches notifications page reads (null while not listed there). */
    val followedMatch: Flow<MatchNotificationItem?> = followApi.matchesFlow()
        .map { items -> items.firstOrNull { it.followedMatch.uuid.value == matchUuid.value } }

    /** The tree's rule: nothing without notification settings; all levels on turns them all off, else all on. */
    fun onAllNotificationLevelsClick() {
        viewModelScope.launch(Dispatchers.IO) {
            val match = followedMatch.first() ?: return@launch
            val enableAll = !match.levels.values.all { it }
            followApi.updateLevels(FollowedMatchUuid(matchUuid.value), match.levels.mapValues { enableAll })
        }
    }

    /** The tree's rule: toggles the one level; a level missing from the match's map is left alone rather than added. */
    fun onNotificationLevelClick(level: CompetitionLevel) {
        viewModelScope.launch(Dispatchers.IO) {
            val match = followedMatch.first() ?: return@launch
            val currentValue = match.levels[level] ?: return@launch
            followApi.updateLevels(FollowedMatchUuid(matchUuid.value), match.levels + (level to !currentValue))
        }
    }
}

/**
 * Competition, the two teams with the total score between them, and the match status; while [showFollowButton],
 * the follow star (filled while [isFollowing]) at the top end and, while following, the tree's bell beside it
 * (filled while [hasNotifications]).
 */
@Composable
private fun PartialMatchHeader(
    match: PartialMatchFragment,
    isFollowing: Boolean?,
    showFollowButton: Boolean,
    hasNotifications: Boolean,
    onFollowClick: () -> Unit,
    onBellClick: () -> Unit,
) {
    val styles = LocalTextStyles.current
    val score = match.totalScore?.scoreFragment
    Box(Modifier.fillMaxWidth()) {
        if (showFollowButton && isFollowing == true) {
            IconButton(onClick = onBellClick, modifier = Modifier.align(Alignment.TopEnd).padding(end = 48.dp)) {
                Icon(
                    if (hasNotifications) Icons.Filled.Notifications else Icons.Outlined.Notifications,
                    stringResource(R.string.page_notifications_title),
                    tint = if (hasNotifications) StarColor else LocalContentColor.current,
                )
            }
        }
        if (showFollowButton && isFollowing != null) {
            FavouriteStar(
                isFollowing, LocalContentColor.current, onFollowClick, Modifier.align(Alignment.TopEnd).padding(12.dp),
                stringResource(if (isFollowing) landaZo.core.R.string.landazo_core_following else landaZo.core.R.string.landazo_core_follow),
            )
        }
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(match.competition.name, style = styles.bodySmall)
            Row(Modifier.padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(match.teamA?.teamFragment?.name.orEmpty(), style = styles.titleLarge)
                Text(score?.let { "${it.teamA} - ${it.teamB}" } ?: "-", style = styles.titleLarge, modifier = Modifier.padding(horizontal = 12.dp))
                Text(match.teamB?.teamFragment?.name.orEmpty(), style = styles.titleLarge)
            }
            Text(match.status.name, style = styles.bodyMedium, modifier = Modifier.padding(top = 8.dp))
        }
    }
}

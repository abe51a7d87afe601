package unnamed

import android.app.Application
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/** The competition page's tabs, in the tree's order. */
enum class MatchListGroupType { Summary, News, Teams }

/** One tab of the competition page: its [type] and the lines it lists (matches, headlines, teams). */
data class TabData(val type: MatchListGroupType, val matches: ImmutableList<MatchFragment>, val lines: ImmutableList<String>)

/** What the competition page shows: no [header] until the page is loaded, then the served competition and its tabs. */
data class CompetitionState(
    val uuid: CompetitionUuid,
    val header: CompetitionHeader? = null,
    val tabs: ImmutableList<TabData> = persistentListOf(),
) {
    val name: String get() = header?.name.orEmpty()
    val competitionImageUrl: ImageUrl get() = header?.imageUrl ?: ImageUrl("")
    val sportsDataPageColors: SportsDataPageColors get() = header?.colors ?: TopPlayersConfig.pageColors
    val competitionPageAd: CompetitionPageAdData get() = CompetitionPageAdData(AdConfig2.Competition, BottomBanner)
}

/** A followed competition's notification switches (News, Goals), as the TCP notifications page stores them. */
class CompetitionNotificationSettings(val options: Map<CompetitionLevel, Boolean>) {
    val enabledCount: Int get() = options.count { it.value }
}

fun areAllEnabled(settings: CompetitionNotificationSettings): Boolean = settings.options.values.all { it }

fun toNotificationItems(options: Map<CompetitionLevel, Boolean>, allEnabled: Boolean): NotificationLevels =
    options.toNotificationLevels(allEnabled)

/**
 * The competition page's view model as CompetitionPageFragment calls it, over the tree's
 * GetCompetitionPageQuery for the "competitionUuid" the page was opened with ([type]: opened as a
 * page or a bottom tab's root). Tabs: Summary (the summary matches), News (the latest headlines) and
 * Teams, each when served. The follow star toggles the competition in FollowManager once the page has
 * data and is tracked (the held CommonCompetitionPageViewModel's rules); a followed competition's bell opens its
 * switches, stored where the TCP notifications page reads them.
 */
class CompetitionPageViewModel(
    val type: PageType,
    handle: SavedStateHandle,
    repository: FcApiEditorialRepository,
    editionProvider: EditionProvider,
    private val followManager: FollowManager,
    private val matchesRepository: MatchesRepository,
    sessionManager: SessionManager,
    private val application: Application,
    private val analytics: AnalyticsTracker,
) : ViewModel() {
    private val uuid = CompetitionUuid(handle.get<String>("competitionUuid").orEmpty())
    private val fetch = editionPageFetch(repository, editionProvider, GraphqlClient.Operation.CompetitionPage,
        { locale, edition, flags -> GetCompetitionPageQuery(locale, edition, uuid.value, flags) }) { data ->
        data.competitionPage.takeIf { it.competition != null }
    }
    private val _state = MutableStateFlow(CompetitionState(uuid))
    val state: StateFlow<CompetitionState> = _state

    val isLoggedIn: Flow<Boolean?> = sessionManager.loggedIn

    /** Null unless the loaded competition is followed; then its switches. Shared: the header and the sheet both collect it, the levels are read once. */
    val notificationSettings: Flow<CompetitionNotificationSettings?> =
        combine(followManager.followed, matchesRepository.changes, state) { followed, _, current ->
            if (current.header != null && uuid in followed) {
                CompetitionNotificationSettings(matchesRepository.tcpLevels(LevelType.Competition, uuid.value))
            } else {
                null
            }
        }.flowOn(Dispatchers.IO).shareIn(viewModelScope, SharingStarted.WhileSubscribed(replayExpirationMillis = 0), replay = 1)

    val interstitialAd = InterstitialAd()
    private val tabIndex = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val pageScrollEvents: Flow<Int> = tabIndex

    /** No prediction is served on the page: nothing voted. */
    val voteState: StateFlow<Map<String, String>> = MutableStateFlow(emptyMap())

    /** A loaded page is kept; any other state loads again. */
    fun onStart() {
        if (_state.value.header == null) load()
    }

    fun onStop() = Unit

    fun load() {
        _state.value = CompetitionState(uuid)
        viewModelScope.launch {
            val page = fetch()
            if (page != null) _state.value = state(page)
        }
    }

    /** The header's star: the toggle is tracked as a follow or an unfollow from "competition_header". */
    fun onFollowClick() {
        val header = _state.value.header ?: return
        val follows = uuid !in followManager.followed.value
        followManager.toggle(uuid)
        if (follows) {
            analytics.follow(AnalyticsTracker.Source.Competition, header.name, AnalyticsTracker.Target.Competition, "competition_header")
        } else {
            analytics.unfollow(AnalyticsTracker.Source.Competition, header.name, AnalyticsTracker.Target.Competition, "competition_header")
        }
    }

    fun onShareClick(header: CompetitionHeader) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, header.name)
        application.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** A tap on a level flips it; stored at once. */
    fun onNotificationToggle(level: CompetitionLevel) {
        viewModelScope.launch(Dispatchers.IO) {
            val levels = matchesRepository.tcpLevels(LevelType.Competition, uuid.value)
            if (level in levels) matchesRepository.updateCompetitionLevels(uuid, levels + (level to !levels.getValue(level)))
        }
    }

    /** All on: all off; else all on. */
    fun onAllNotificationsToggle() {
        viewModelScope.launch(Dispatchers.IO) {
            val levels = matchesRepository.tcpLevels(LevelType.Competition, uuid.value)
            val on = !levels.values.all { it }
            matchesRepository.updateCompetitionLevels(uuid, levels.mapValues { on })
        }
    }

    fun changeTab(type: MatchListGroupType) = Unit

    fun onTabClick(tab: CompetitionPageFcTab) {
        val index = _state.value.tabs.indexOf(tab.data)
        if (index != -1) tabIndex.tryEmit(index)
    }

    fun onVote(matchId: String, choice: String) = Unit

    fun onMatchListFilterSelected(filter: String?) = Unit

    fun onMatchListTabClick(type: MatchListGroupType) = changeTab(type)

    private fun state(page: GetCompetitionPageQuery.CompetitionPage): CompetitionState {
        val competition = page.competition!!
        val header = CompetitionHeader(
            uuid,
            competition.name,
            ImageUrl(competition.image.url),
            null,
            TopPlayersConfig.pageColors,
            competition.area?.let { AreaUuid(it.id) },
        )
        val matches = page.summaryMatches.mapNotNull { it?.matchFragment }.toImmutableList()
        val news = page.latestNews?.cards.orEmpty().mapNotNull { it?.cardFragment?.headline }.toImmutableList()
        val teams = page.teams.mapNotNull { it?.teamFragment?.name }.toImmutableList()
        val tabs = listOfNotNull(
            TabData(MatchListGroupType.Summary, matches, persistentListOf()),
            news.takeIf { it.isNotEmpty() }?.let { TabData(MatchListGroupType.News, persistentListOf(), it) },
            teams.takeIf { it.isNotEmpty() }?.let { TabData(MatchListGroupType.Teams, persistentListOf(), it) },
        ).toImmutableList()
        return CompetitionState(uuid, header, tabs)
    }
}

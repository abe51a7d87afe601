package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nornera.mobile.android.feature.more.R
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The Notifications screen's state: its two switches ("All notifications" is the push subscription, through
 * [pushStatus], as the held NotificationSettingsRepository keeps it; news is kept in the app's key-value
 * store), and the followed teams, competitions and matches with their counts; a category's tap opens its page
 * through [screenNavigator].
 */
class NotificationsViewModel(
    private val store: KeyValueStore,
    private val followManager: FollowManager,
    private val repository: MatchesRepository,
    val screenNavigator: ScreenNavigator,
    private val pushStatus: Resettable,
) : ViewModel() {

    sealed interface UiState {
        data object Loading : UiState
        data class Content(
            val allNotificationsEnabled: Boolean,
            val newsEnabled: Boolean,
            val categories: List<NotificationsCategoryUI>,
        ) : UiState
    }

    private val stateFlow = MutableStateFlow<UiState>(UiState.Loading)
    val state: StateFlow<UiState> = stateFlow

    fun load() {
        viewModelScope.launch {
            // Counted as the held NotificationSettingsRepository counts: followed items, and those with a level on.
            val followed = followManager.followed.value
            fun tcp(type: LevelType, uuids: List<String>) = NotificationsCategoryCount(uuids.size, uuids.count { repository.tcpLevels(type, it).containsValue(true) })
            val matches = repository.matchesFlow().first()
            val counts = mapOf(
                NotificationsCategory.Teams to tcp(LevelType.Team, followed.filterIsInstance<TeamUuid>().map { it.value }),
                NotificationsCategory.Competitions to tcp(LevelType.Competition, followed.filterIsInstance<CompetitionUuid>().map { it.value }),
                NotificationsCategory.Matches to NotificationsCategoryCount(matches.size, matches.count { it.enabledCount > 0 }),
            )
            stateFlow.value = UiState.Content(
                allNotificationsEnabled = pushStatus.isActive,
                newsEnabled = store.getBoolean(NEWS_KEY, true),
                categories = counts.map { (category, count) ->
                    NotificationsCategoryUI(category.type.titleRes, category.icon, count.itemCount, count.withNotificationCount, category)
                },
            )
        }
    }

    fun onToggle(topic: NotificationTopic, enabled: Boolean) {
        when (topic) {
            NotificationTopic.All -> if (enabled) pushStatus.stop() else pushStatus.reset()
            NotificationTopic.News -> store.putBoolean(NEWS_KEY, enabled)
        }
        load()
    }

    /** Opens the category's page: the Matches page, or the TCP page listing teams or (argument levelType) competitions. */
    fun onItemClick(item: NotificationsCategoryUI) {
        val destination = if (item.category == NotificationsCategory.Matches) MatchesNotificationsDestination else TcpNotificationsDestination
        val args = NavArguments().apply { if (item.category != NotificationsCategory.Matches) putString(ScreenArgs.LEVEL_TYPE, item.category.type.name) }
        screenNavigator.navigate(navigationAction(destination.id, item.category.name + "Notifications", args), false)
    }

    fun retry() = load()

    private companion object {
        // News under the key the held NotificationSettingsRepository keeps it in.
        const val NEWS_KEY = "GLOBAL_NOTIFICATION_NEWS_SETTING"
    }
}

/** The category's kind of followed item (its page's level type and title). */
private val NotificationsCategory.type
    get() = when (this) {
        NotificationsCategory.Teams -> LevelType.Team
        NotificationsCategory.Competitions -> LevelType.Competition
        NotificationsCategory.Matches -> LevelType.Matches
    }

/** The category row's icon: the app's icons of the Matches and Competitions tabs, and the Following star. */
private val NotificationsCategory.icon
    get() = when (this) {
        NotificationsCategory.Teams -> R.drawable.ic_star
        NotificationsCategory.Competitions -> R.drawable.ic_trophy
        NotificationsCategory.Matches -> R.drawable.ic_pitch
    }

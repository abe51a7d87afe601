package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The Notifications screen's state: its two switches, kept in the app's key-value store. */
class NotificationsViewModel(private val store: KeyValueStore) : ViewModel() {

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
        // The per-category counts come from the held NotificationSettingsRepository; none are listed yet.
        stateFlow.value = UiState.Content(
            allNotificationsEnabled = store.getBoolean(key(NotificationTopic.All), true),
            newsEnabled = store.getBoolean(key(NotificationTopic.News), true),
            categories = emptyList(),
        )
    }

    fun onToggle(topic: NotificationTopic, enabled: Boolean) {
        store.putBoolean(key(topic), enabled)
        load()
    }

    fun onItemClick(item: NotificationsCategoryUI) {
        // Opening a category's own settings needs its held screens (matches / TCP notifications).
    }

    fun retry() = load()

    // News under the key the tree's (held) NotificationSettingsRepository keeps it in.
    private fun key(topic: NotificationTopic) = when (topic) {
        NotificationTopic.All -> "GLOBAL_NOTIFICATION_SETTING"
        NotificationTopic.News -> "GLOBAL_NOTIFICATION_NEWS_SETTING"
    }
}

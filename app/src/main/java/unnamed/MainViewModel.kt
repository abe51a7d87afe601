package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The selected bottom tab, restored from the "primary_tab" preference; a missing or unknown value
 * falls back to My Feed.
 */
class TabSelection(private val preferences: SharedPreferences) {
    private val selected = MutableStateFlow(
        TopLevelDestination.fromPath(preferences.getString(KEY, null)) ?: TopLevelDestination.MyFeed
    )

    fun selected(): StateFlow<TopLevelDestination> = selected

    fun select(tab: TopLevelDestination) {
        if (tab == selected.value) return
        selected.value = tab
        preferences.edit().putString(KEY, tab.path).apply()
    }

    private companion object {
        const val KEY = "primary_tab"
    }
}

class MainViewModel(val tabs: TabSelection) : ViewModel() {
    var initialized: Boolean = false
        private set
    private val _startDestination = MutableSharedFlow<TopLevelDestination>(replay = 1)
    /** The tab to open when the start popup asks for the start destination. */
    val startDestination: SharedFlow<TopLevelDestination> = _startDestination

    fun initialize() {
        initialized = true
    }

    fun openStartDestination() {
        _startDestination.tryEmit(tabs.selected().value)
    }
}

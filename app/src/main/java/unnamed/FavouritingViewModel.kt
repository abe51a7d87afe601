package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class FavouritingViewModel(
    private val scope: CoroutineDispatchers,
    private val favouritingRepository: FavouritingRepository,
    val analytics: FavouritingAnalytics,
    private val preferences: KeyValueStore,
) : ViewModel() {

    /**
     * Atomic, so the started flag reads consistently across threads.
     */
    private val isViewModelStarted = AtomicBoolean(false)
    val isStarted: AtomicBoolean get() = isViewModelStarted
    val dispatchers: CoroutineDispatchers get() = scope

    /**
     * The query starts empty, the sort state starts at Placeholder and the filter starts at
     * SortState.Idle.
     */
    private val queryText = MutableStateFlow("")
    val queryFlow: StateFlow<String> = queryText

    private val sortState = MutableStateFlow<SearchState>(SearchState.Placeholder)
    /** The competitions list the screen shows (Placeholder while it loads). */
    val queryState: StateFlow<SearchState> = sortState

    /** The search field's state: Response once the field holds a query. */
    private val filterState = MutableStateFlow(SortState.Idle)
    val sortFlow: StateFlow<SortState> = filterState

    /**
     * Defaults to true when the preference is missing. Only a stored false turns favouriting off.
     */
    private val favouritingEnabledState = MutableStateFlow(
        preferences.getBooleanOrNull("favouriting_info_key") != false
    )
    /** Whether the hint banner shows. */
    val filterFlow: StateFlow<Boolean> = favouritingEnabledState

    private val competitions = MutableStateFlow<List<CompetitionSearchItem>?>(null)

    private val _navigation = MutableSharedFlow<CompetitionSearchItem>(extraBufferCapacity = 1)

    /** Competitions to open, handled by the hosting fragment. */
    val navigation: SharedFlow<CompetitionSearchItem> = _navigation

    /** Loads the competitions from the sports-data API; an empty answer or a failure shows the error. */
    suspend fun loadCompetitions() {
        val loaded = favouritingRepository.competitions()
        if (loaded.isNullOrEmpty()) sortState.value = SearchState.Error else competitions.value = loaded
        show()
    }

    /** Keeps the list's stars in step with the followed competitions. */
    suspend fun loadFavourites() {
        favouritingRepository.followed.collect { show() }
    }

    fun onFavouriteClick(context: Context, item: CompetitionSearchItem) {
        favouritingRepository.toggleFollow(item.uuid)
    }

    fun onCompetitionClick(item: CompetitionSearchItem) {
        _navigation.tryEmit(item)
    }

    fun onQueryChange(query: String) {
        queryText.value = query
        filterState.value = if (query.isBlank()) SortState.Idle else SortState.Response
        show()
    }

    fun onHintClose() {
        preferences.putBoolean("favouriting_info_key", false)
        favouritingEnabledState.value = false
    }

    /** The loaded competitions matching the query (all for a blank one), followed ones starred. */
    private fun show() {
        val all = competitions.value ?: return
        val followed = favouritingRepository.followed.value
        val query = queryText.value.trim()
        val shown = all
            .filter { query.isEmpty() || it.name.contains(query, ignoreCase = true) }
            .map { it.copyWithFollowed(it.uuid in followed) }
            .toImmutableList()
        sortState.value = when {
            query.isEmpty() -> SearchState.DataLoaded(false, shown)
            shown.isEmpty() -> SearchState.NoResults(true, shown)
            else -> SearchState.DataLoaded(true, shown)
        }
    }
}

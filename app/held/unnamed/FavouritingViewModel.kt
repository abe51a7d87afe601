package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

public class FavouritingViewModel(
    private val scope: CoroutineDispatchers,
    private val favouritingRepository: FavouritingRepository,
    private val listStore: ListStore,
    private val suggestionsSource: SuggestionsSource,
    private val uiMapper: FavouritingUiMapper,
    private val compositionKey: CompositionKey,
    private val resultsMapper: SearchResultsMapper,
    private val channelHolder: ChannelHolder,
    private val navigator: FavouritingNavigator,
    private val analytics: FavouritingAnalytics,
    private val preferences: PreferencesStore,
) : ClosableViewModel() {

    /**
     * Atomic, so the started flag reads consistently across threads.
     */
    private val isViewModelStarted = AtomicBoolean(false)

    /**
     * The query starts empty, the sort state starts at Placeholder and the filter starts at
     * FilterStateHolder.Default.
     */
    private val queryState = MutableStateFlow("")
    private val queryFlow: StateFlow<String> = queryState

    private val sortState = MutableStateFlow<SearchState>(SearchState.Placeholder)
    private val sortFlow: StateFlow<SearchState> = sortState

    private val filterState = MutableStateFlow(FilterStateHolder.Default)
    private val filterFlow = filterState

    /**
     * Defaults to true when the preference is missing. Only a stored false turns favouriting off.
     */
    private val favouritingEnabledState = MutableStateFlow(
        preferences.findBoolean("favouriting_info_key") != false
    )
    private val favouritingEnabledFlow: StateFlow<Boolean> = favouritingEnabledState
}

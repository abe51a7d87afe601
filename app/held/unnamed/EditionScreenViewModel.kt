package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EditionScreenViewModel(
  dispatchers: CoroutineDispatchers,
  private val repository: Config2,
  private val dispatcher: UserRepository,
  private val argument: NotificationRepository,
  private val mapper: LanguageRepository,
  private val scope: ReachabilityObserver
) : ClosableViewModel() {

  private val searchQueryState: MutableStateFlow<String> = MutableStateFlow("")
  val searchQuery: StateFlow<String> = searchQueryState

  private val editions = repository.editionsFlow()
  /**
   * Seeded with the empty-query result so the list is filled before the collector first runs.
   */
  private val filteredEditionsState: MutableStateFlow<List<Delegate>> = MutableStateFlow(repository.editionsFor(""))
  val filteredEditions: StateFlow<List<Delegate>> = filteredEditionsState

  private val loadingState: MutableStateFlow<LoadingState> = MutableStateFlow(LoadingState.Loaded)
  val loading: StateFlow<LoadingState> = loadingState

  init {
    // Re-filter the editions on every search query change
    viewModelScope.launch(dispatchers.io) {
      // StateFlow hands the current query to the collector at once, so the empty query is filtered
      // again on start.
      searchQueryState.collect {
        val filtered = repository.editionsFor(it)
        // Loading state is updated before the list, so observers can briefly see Empty next to the
        // previous list.
        if (filtered.isEmpty()) loadingState.update { LoadingState.Empty }
        else loadingState.update { LoadingState.Loaded }
        filteredEditionsState.value = filtered
      }
    }
  }
}

/*
 * Holds the state for an edition picker: a search query, the editions matching it, a loading state
 * that flags an empty result, and the selected edition mirrored from the repository. Query changes
 * flow through a collector started in init, while selection goes straight to the repository and
 * returns through selectedEdition.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nornera.mobile.kmm.core.edition.model.Edition
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EditionScreenViewModel(
  dispatchers: CoroutineDispatchers,
  val repository: EditionProvider,
  val tracker: Tracker,
) : ViewModel() {

  private val searchQueryState: MutableStateFlow<String> = MutableStateFlow("")
  val searchQuery: StateFlow<String> = searchQueryState

  private val editions = repository.editionsFlow()
  /**
   * Seeded with the empty-query result so the list has content before the collector first runs.
   */
  private val filteredEditionsState: MutableStateFlow<List<Edition>> = MutableStateFlow(repository.editionsFor(""))
  val filteredEditions: StateFlow<List<Edition>> = filteredEditionsState

  private val loadingState: MutableStateFlow<LoadingState> = MutableStateFlow(LoadingState.Loaded)
  val loading: StateFlow<LoadingState> = loadingState

  /**
   * Started eagerly so it tracks the repository even with no subscriber.
   */
  val selectedEdition: StateFlow<Edition> = repository.editionState()
    .map { it.edition }
    .stateIn(viewModelScope, SharingStarted.Eagerly, repository.editionState().value.edition)

  val queryTextStyle: StateFlow<QueryTextStyle?> = MutableStateFlow(null)

  fun onQueryChange(query: String) {
    searchQueryState.value = query
  }

  fun onEditionSelected(edition: Edition) {
    repository.select(edition)
  }

  init {
    // Re-filter the editions on every search query change
    viewModelScope.launch(dispatchers.io) {
      // StateFlow replays its current value, so this also runs once for the empty query at start.
      searchQueryState.collect {
        val filtered = repository.editionsFor(it)
        // The loading state is set before the list, to Empty for no matches and to Loaded
        // otherwise.
        if (filtered.isEmpty()) loadingState.update { LoadingState.Empty }
        else loadingState.update { LoadingState.Loaded }
        filteredEditionsState.value = filtered
      }
    }
  }
}

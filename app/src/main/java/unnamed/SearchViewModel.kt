/*
 * Drives a search screen. An init coroutine collects the search use case's loads and turns each
 * into a result state and a list state, mapping loaded values into three highlighted UI sections.
 * The query lives in one state flow, which is read during mapping for highlighting and mapped to
 * Idle or Response for the search field. Navigation requests go through a shared flow with one
 * buffer slot. The first clearStates call launches initialize exactly once.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

internal class SearchViewModel(
    val searchUseCase: SearchUseCase,
    val apiData: SearchRepository,
    val tracker: CompositionKey,
    val highlighter: SearchHighlighter,
    val resultMapper: SearchResultMapper,
    val followManager: FollowManager,
  ) : ViewModel() {
  val started: AtomicBoolean = AtomicBoolean(false)

  val _queryFlow: MutableStateFlow<String> = MutableStateFlow("")

  /**
   * These are aliases, not copies: _queryStateFlow, uiStateFlow and selectedTypeFlow are the same
   * objects as their underscored counterparts, so a write through either name is seen under both.
   */
  val _queryStateFlow: MutableStateFlow<String> = _queryFlow

  val _uiStateFlow: MutableStateFlow<SearchListState> = MutableStateFlow(SearchListState.Loading)

  val uiStateFlow: MutableStateFlow<SearchListState> = _uiStateFlow

  val _selectedTypeFlow: MutableStateFlow<ResultState> = MutableStateFlow(ResultState.Idle)

  val selectedTypeFlow: MutableStateFlow<ResultState> = _selectedTypeFlow

  fun mapToSearchResults(searchSections: SearchLoadState.HasValues): SearchUiValues {

    // Reads the query once, so every item in this mapping is highlighted against the same query
    // text.
    val query = _queryFlow.value
    val highlighter = highlighter

    fun String.highlight() = highlighter.splitter.splitSegments(this, query)

    // The Triple's third list becomes teams, its first competitions and its second players;
    // competitions set areaUuid by name, while the other two pass null as the sixth argument.
    val teamsSection = searchSections.values.third.map { item ->
      SearchItemUI(
        item.uuid,
        item.name,
        item.name.highlight(),
        item.imageUrl,
        item.isFollowed,
        null,
      )
    }.let { SearchUiSection(it, SearchItemType.Team) }

    val competitionsSection = searchSections.values.first.map { item ->
      SearchItemUI(
        item.uuid,
        item.name,
        item.name.highlight(),
        item.imageUrl,
        item.isFollowed,
        areaUuid = item.areaUuid
      )
    }.let { SearchUiSection(it, SearchItemType.Competition) }

    val playersSection = searchSections.values.second.map { item ->
      SearchItemUI(
        item.uuid,
        item.name,
        item.name.highlight(),
        item.imageUrl,
        item.isFollowed,
        null,
      )
    }.let { SearchUiSection(it, SearchItemType.Player) }

    return SearchUiValues(
      teamsSection,
      competitionsSection,
      playersSection
    )
  }

  fun trackSearchTypeSelected(category: SearchItemType, isTop: Boolean) {
    val itemType = category.name
    // Builds the analytics screen context from the current page and session plus a fixed screen
    // code.
    val screenContext = ScreenContext.create(PageContext.current(), SessionContext.current(), 126)
    val params = Bundle().apply {
      putString("searchItemType", itemType)
      putBoolean("searchIsTop", isTop)
    }
    val event = AnalyticsEvent(SearchNavIds.SEARCH_TOP, "SearchTop", screenContext, params)
    tracker.track(event, true)
  }

  /** What the search screen shows, mapped from the search use case's loads. */
  val searchInProgress: StateFlow<SearchListState> = uiStateFlow

  val queryStateFlow: StateFlow<String> = _queryStateFlow

  /** The search field's state: Response once it holds a query. */
  val selectedType: StateFlow<SortState> =
    _queryFlow.map { if (it.isBlank()) SortState.Idle else SortState.Response }.stateIn(viewModelScope, SharingStarted.Eagerly, SortState.Idle)

  /**
   * One extra buffer slot lets tryEmit succeed while a collector is busy. With no collector the
   * request is discarded, and if the slot is already full, tryEmit returns false and the request
   * is dropped.
   */
  private val _navigation = MutableSharedFlow<SearchItemType>(extraBufferCapacity = 1)

  /** Requests to open the top search screen for a category, handled by the hosting fragment. */
  val navigation: SharedFlow<SearchItemType> = _navigation

  init {
    viewModelScope.launch {
      searchUseCase.state.collect { load ->
        when (load) {
          is SearchLoadState.Loading -> {
            _selectedTypeFlow.value = ResultState.Loading
            // Loading and Error replace the list state entirely, so earlier content is not kept
            // during a reload.
            _uiStateFlow.value = SearchListState.Loading
          }
          is SearchLoadState.Error -> {
            _selectedTypeFlow.value = ResultState.Error
            _uiStateFlow.value = SearchListState.Error
          }
          is SearchLoadState.HasValues -> {
            val values = load.values
            // The result is Empty only when all three lists are empty; a single competition alone
            // keeps it Idle.
            _selectedTypeFlow.value =
              if (values.first.isEmpty() && values.second.isEmpty() && values.third.isEmpty()) ResultState.Empty else ResultState.Idle
            _uiStateFlow.value = SearchListState.Content(mapToSearchResults(load))
          }
        }
      }
    }
  }

  /** Clears the query on each visit; the first visit starts the searches. */
  fun clearStates() {
    _queryFlow.value = ""
    // compareAndSet returns true for one caller only, even if calls race, so later visits just
    // clear the query.
    if (started.compareAndSet(false, true)) {
      viewModelScope.launch { initialize() }
    }
  }

  fun onQueryChange(query: String) {
    _queryFlow.value = query
  }

  fun navigateToSearchTopScreen(category: SearchItemType) {
    trackSearchTypeSelected(category, true)
    _navigation.tryEmit(category)
  }

  /** "See more" of a section: its full list on the top search screen. */
  fun onSeeMore(type: SearchItemType) {
    // Unlike navigateToSearchTopScreen, this sends no analytics event before requesting
    // navigation.
    _navigation.tryEmit(type)
  }

  /** Follows or unfollows the item. */
  fun onClick(item: SearchItemUI, section: SearchItemType) {
    followManager.toggle(item.uuid, item.name)
  }
}

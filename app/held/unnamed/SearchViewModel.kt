package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicBoolean

class SearchViewModel(
    val searchUseCase: SearchUseCase,
    val apiData: SearchRepository,
    val tracker: CompositionKey,
    val highlighter: SearchHighlighter,
    val resultMapper: SearchResultMapper,
    val listStore: ListStore,
    val holder: Holder,
    val followManager: FollowManager,
    val config: ConfigProvider,
    val stringProvider: StringProvider,
    val requestHandler: RequestHandler2
  ) : ClosableViewModel() {
  val started: AtomicBoolean = AtomicBoolean(false)

  val _queryFlow: MutableStateFlow<String> = MutableStateFlow("")

  /**
   * Same instance as _queryFlow, not a copy; a value set through either name is seen through both.
   */
  val _queryStateFlow: MutableStateFlow<String> = _queryFlow

  val _uiStateFlow: MutableStateFlow<SearchUiState> = MutableStateFlow(SearchUiState.Initial)

  /**
   * Exposes the very same mutable flow as _uiStateFlow, so holders of this reference can also
   * write state.
   */
  val uiStateFlow: MutableStateFlow<SearchUiState> = _uiStateFlow

  val _selectedTypeFlow: MutableStateFlow<ResultState> = MutableStateFlow(ResultState.Initial)

  val selectedTypeFlow: MutableStateFlow<ResultState> = _selectedTypeFlow

  fun mapToSearchResults(searchSections: SearchLoadState.HasValues): SearchResultsUi {

    // Read once, so every section is highlighted against the same query even if the flow changes
    // during mapping.
    val query = _queryFlow.value
    val highlighter = highlighter

    fun String.highlight() = highlighter.splitter.splitSegments(this, query)

    // Triple slots: first holds competitions, second players, third teams; the result lists teams,
    // competitions, players.
    val teamsSection = searchSections.values.third.map { item ->
      SearchItemUi(
        item.teamUuid,
        item.name,
        item.name.highlight(),
        item.imageUrl,
        item.isFollowed,
        null,
      )
    }.let { SearchUiSection(it, SearchCategory.Team) }

    // Only competitions carry areaUuid; teams and players pass null in that position.
    val competitionsSection = searchSections.values.first.map { item ->
      SearchItemUi(
        item.uuidObject,
        item.name,
        item.name.highlight(),
        item.imageUrl,
        item.isFollowed,
        areaUuid = item.areaUuid
      )
    }.let { SearchUiSection(it, SearchCategory.Competition) }

    val playersSection = searchSections.values.second.map { item ->
      SearchItemUi(
        item.playerUuid,
        item.name,
        item.name.highlight(),
        item.imageUrl,
        item.isFollowed,
        null,
      )
    }.let { SearchUiSection(it, SearchCategory.Player) }

    return SearchResultsUi(
      teamsSection,
      competitionsSection,
      playersSection
    )
  }

  fun trackSearchTypeSelected(category: SearchCategory, isTop: Boolean) {
    val itemType = category.name
    val screenContext = ScreenContext.create(PageContext.current(), SessionContext.current(), 126)
    val params = EventParams().apply {
      putString("searchItemType", itemType)
      putBoolean("searchIsTop", isTop)
    }
    val event = AnalyticsEvent(SearchNavIds.searchTopFragmentId, "SearchTop", screenContext, params)
    tracker.track(event, true)
  }
}

/*
 * Serves feed pages through a MutexEditorialPaginator. The paginator fetches a page number through
 * mapper on the io dispatcher, converts the items with converter using the current tag and ranking
 * off, and exposes the result as pages. setEnabled, also reached through saveEntry, calls
 * initialize with isFirst set to the flag; fetchSnapshot asks the paginator for the next page.
 */
package unnamed

import kotlinx.coroutines.withContext

class PagedListViewModel(
    val pagingSource: CommonUuid,
    val repository: TeamType,
    val mapper: MyFeedDataSource,
    val converter: ImageItemBuilder,
    val store: MyFeedWidgetManager,
    val scope: CoroutineDispatchers,
    val dispatcher: StringSource,
) : SettingsToggle() {

    /**
     * Read at each conversion, so a change applies to pages converted after it.
     */
    var tag: String? = null

    val pages: StateStream<FeedState>
    val pager: MutexEditorialPaginator

    init {
        pager = MutexEditorialPaginator(
            scope,
            fetchFromConters = ::fetchPage,
            processConters = { items ->
                converter.buildItems(
                    tag = tag,
                    page = items,
                    isEnableRanking = false,
                )
            },
        )
        pages = pager.state
    }

    private suspend fun fetchPage(page: Int) = withContext(scope.io()) {
        mapper.fetchPage(page)
    }

    override suspend fun saveEntry(
        key: String,
        value: Boolean,
    ) {
        setEnabled(value)
    }

    override suspend fun fetchSnapshot(): FeedPage {
        return pager.loadMore()
    }

    override fun observeUpdates(): StateStream<FeedState> = pages

    override fun getState(): MyFeedWidgetManager {
        return store
    }

    override suspend fun setEnabled(enabled: Boolean) {
        pager.initialize(
            isFirst = enabled,
        )
    }
}

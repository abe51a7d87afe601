/*
 * Holds navigation and data dependencies, and pagingData is fetched from analytics once, at
 * construction.
 */
package unnamed

class CommentsViewModel(
    val analytics: SettingsToggle,
    val navigator: Navigator,
    val dataSource: DataSource
) : ClosableViewModel() {
    var repository: FeedPage? = null
    val pagingData: PagingData<FeedState> = analytics.pagingData()
}

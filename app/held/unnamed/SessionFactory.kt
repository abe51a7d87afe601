/*
 * Builds a PagedListViewModel for a uuid and team type from the dependencies it holds.
 */
package unnamed

class SessionFactory(
  private val repository: MyFeedDataSource,
  private val gateway: ImageItemBuilder,
  private val mapper: RefreshScheduler,
  private val reporter: CoroutineDispatchers,
  private val logger: StringSource
) : ViewModelCreator {

  override fun create(
    uuid: CommonUuid,
    teamType: TeamType
  ): PagedListViewModel {
    // Each call makes a new widget manager, and the repository is shared between it and the view
    // model.
    val widgetManager = MyFeedWidgetManager(uuid, teamType, mapper, repository)
    return PagedListViewModel(
      uuid,
      teamType,
      repository,
      gateway,
      widgetManager,
      reporter,
      logger
    )
  }

}

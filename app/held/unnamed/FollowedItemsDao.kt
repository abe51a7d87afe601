/*
 * Forwards playlist-listener callbacks about followed items to the query object taken from the
 * dependencies, and exposes every row as a flow of lists. On construction it launches a purge of
 * soft-deleted rows on the io dispatcher, and nothing here waits for that job to finish.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FollowedItemsDao(
    val database: AppDependencies,
    val scope: CoroutineScope,
    val dispatchers: CoroutineDispatchers,
) : PlaylistListener {

    val queries: DriverBoundQuery = database.network
    val driver: NotificationEntitiesQueries = database.analytics

    /**
     * The purge runs in the scope passed in, so cancelling that scope also cancels it.
     */
    init {
        scope.launch(dispatchers.io()) {
            queries.deleteSoftDeletedItems()
        }
    }

    override fun onAdded(list: ArrayList<FollowedItem>) {
        queries.setDeletedToFalse(uuids = list)
    }

    override fun onRemoved(list: ArrayList<FollowedItem>) {
        queries.setDeletedToTrue(uuids = list)
    }

    override fun onUpdated(list: ArrayList<FollowedItem>) {
        queries.updateDeleted(uuids = list)
    }

    override fun onMoved(list: ArrayList<FollowedItem>) {
        queries.runInTransaction(uuids = list)
    }

    override fun onError(teamItem: FollowedItem) {
        database.compact(team = teamItem)
    }

    /**
     * Each time the query emits, its result is mapped to a list on the io dispatcher.
     */
    override fun getAll(): MappedListFlow {
        return queries
            .selectAll(mapper = FollowedItemsQuery())
            .asFlow()
            .mapToList(dispatcher = dispatchers.io())
    }
}

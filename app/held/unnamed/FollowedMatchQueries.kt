package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * SQLDelight-backed store of followed matches.
 *
 * @property database The database instance, providing access to the queries.
 * @property dispatchers Dispatchers for the database work.
 * @param exceptionReporter Passed to the initial sync.
 * @param outcastHeadSingleton Passed to the initial sync.
 * @param scope A coroutine scope in which the initial sync is launched.
 */
internal class FollowedMatchQueries(
    private val database: AppDependencies,
    val mapper: RowMapper,
    exceptionReporter: ExceptionReporter,
    outcastHeadSingleton: OutcastHeadSingleton,
    scope: CoroutineScope,
    private val dispatchers: CoroutineDispatchers,
): ActionListener() {
    private val queries = database.getNavigator()
    private val listeners = database.getAnalytics()

    init {
        // The sync runs asynchronously on the IO dispatcher, so reads and writes may happen before
        // it finishes.
        scope.launch(dispatchers.io) { sync(exceptionReporter, outcastHeadSingleton) }
    }

    override suspend fun onClear(payload: AddFollowedMatchPayload) {
        // Inserted inside a transaction with no hinted color.
        DatabaseTransactions.execute(database) { nativeAction(payload.toLegacyEntity(hintedColor = null)) }
    }

    override fun getState(): FollowedMatchesFlow =
        FollowedMatchesFlow(
            upstream = queries.getAll().asFlow().mapToList(dispatchers.io),
            mapper = this,
        )

    override fun onItemsChanged(list: List<FollowedMatchUuid>) {
        // Rows are soft-deleted by their raw uuid values, not removed.
        queries.softDelete(list.map { it.value })
    }
}

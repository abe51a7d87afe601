/*
 * Each time execute runs, it asks the selector for the current source and returns that source's
 * store state.
 */
package unnamed

class DataSourceExecutor(
    private val sourceSelector: DataSourceSelector,
    private val cacheSource: CacheDataSource,
    private val remoteSource: RemoteDataSource,
) : Executable {
    override fun execute(): ExecutionResult = when (sourceSelector.currentSource()) {
        DataSourceType.FIREBASE -> remoteSource.store.state
        DataSourceType.REMOTE -> cacheSource.store.state
    }
}

/*
 * Sends each fetch to the local or remote source, checking the config's selected source again on
 * every call.
 */
package unnamed

class RoutingRepository constructor(
    val config: DataSourceConfig,
    val remoteSource: RemoteFetcher,
    val localSource: SessionPair
) : Fetcher {

    override suspend fun fetchData(query: String): DataResult<Unit, OddsFetchError> {
        return when (config.selectedSource()) {
            DataSource.LOCAL -> localSource.fetchData(query)
            DataSource.REMOTE -> remoteSource.fetchData(query)
        }
    }

}

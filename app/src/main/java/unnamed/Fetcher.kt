package unnamed

/**
 * Success carries no payload; callers only learn whether the fetch worked.
 */
interface Fetcher {
    /**
     * Fetch data for a given request string
     *
     * @return A data result that is either [Unit] on success or a fetch error.
     */
    suspend fun fetchData(request: String): DataResult<Unit, out FetchError>
}

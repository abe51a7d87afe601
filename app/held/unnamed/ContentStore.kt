/*
 * Declares a content store that fetches, refreshes or reads records for a search request with its
 * adapters, params and headers, removes entries by key, and exposes its state.
 */
package unnamed

interface ContentStore {
    suspend fun fetchAll(
        adapters: RequestAdapters,
        params: SearchRequest.SearchRequestParams,
        request: SearchRequest,
        headers: RequestHeaders
    ): Any?

    fun refresh(
        request: SearchRequest,
        adapters: RequestAdapters,
        headers: RequestHeaders
    ): Any?

    fun readRecords(
        request: SearchRequest,
        params: SearchRequest.SearchRequestParams,
        adapters: RequestAdapters
    ): LinkedHashMap<*, *>

    suspend fun removeKeys(keys: Set<String>)
    fun getState(): FlowDelegate
}

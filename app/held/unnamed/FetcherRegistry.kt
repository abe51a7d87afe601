/*
 * Tracks active fetchers by string key; cancelAll clears each one, then empties the map.
 */
package unnamed

internal class FetcherRegistry {
    val activeFetchers = LinkedHashMap<String, Fetcher>()

    fun cancelAll() {
        activeFetchers.values.forEach { job ->
            job.clear()
        }
        activeFetchers.clear()
    }
}

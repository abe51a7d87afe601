/*
 * Contract for a feed data source: one-shot page fetch, a stream of feed state, and per-key
 * selection saves.
 */
package unnamed

abstract class AbstractDataStore {
    abstract suspend fun fetchSnapshot(): FeedPage
    abstract fun observeUpdates(): StateStream<FeedState>
    abstract suspend fun saveEntry(key: String, wasSelected: Boolean)
}

/*
 * Suspending fetch of a match's item list, yielding data or FetchError.
 */
package unnamed

public interface RemoteFetcher {
    public suspend fun fetch(
        matchId: String,
        platform: String,
        modelVersion: String,
        accept: String,
    ): DataResult<ItemList<Data>, FetchError>
}

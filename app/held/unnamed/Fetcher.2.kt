/*
 * A suspending fetch that yields a FetchResult, and a factory that builds fetchers from data and
 * Options and may return null.
 */
package unnamed

public interface Fetcher {
    public suspend fun fetch(): FetchResult

    public interface Factory<T : Any> {
        public fun create(`data`: T, options: Options): Fetcher?
    }
}

/*
 * Suspending contract fetching a thread's Disqus comments at an offset and sort order.
 */
package unnamed

interface DataFetcher {
    suspend fun fetch(
        threadIdentifier: DisqusThreadIdentifier,
        offset: String,
        sort: String,
    ): DisqusCommentResponse
}

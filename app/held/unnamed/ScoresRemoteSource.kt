/*
 * Suspending contract returning a CommentCreator.Result page for a thread, chosen by URL, sort
 * order and cursor.
 */
package unnamed

interface ScoresRemoteSource {

    suspend fun fetchPage(
        url: String,
        threadIdentifier: DisqusThreadIdentifier,
        sortOrder: String,
        cursor: String
    ): CommentCreator.Result
}

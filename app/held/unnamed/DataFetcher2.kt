/*
 * Declares a suspending fetch that returns an immutable list of data for a thread identifier.
 */
package unnamed

interface DataFetcher2 {
    public suspend fun fetch(id: DisqusThreadIdentifier, messages: String, feedback: CommentReportInput) : ImmutableList<Data>
}

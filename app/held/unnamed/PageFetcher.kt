/*
 * A single-method suspending interface, so a lambda can supply the fetch for a VoteChangePayload.
 */
package unnamed

fun interface PageFetcher {
    suspend fun fetch(responseInputParams: VoteChangePayload): ImmutableList<Data>
}

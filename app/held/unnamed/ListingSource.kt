/*
 * Declares a suspending listing fetch that returns either an immutable Data list or a FetchError.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList

interface ListingSource {

    suspend fun fetchListing(
        filter: String,
        subreddit: String,
        count: String,
    ): FetchResult<ImmutableList<Data>, FetchError>

}

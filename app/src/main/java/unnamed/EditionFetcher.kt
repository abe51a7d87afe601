/*
 * Contract for fetching a content item in a given edition with options.
 */
package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition

interface EditionFetcher {
    fun fetchEdition(
        contentId: ContentId,
        edition: Edition,
        options: FetchOptions,
    ): Any?
}

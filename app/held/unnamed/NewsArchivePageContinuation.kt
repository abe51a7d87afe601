package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition

/**
 * Requests a later page; pageNumber is always sent, never left absent.
 */
suspend fun FcApiEditorialRepository.newsArchivePageContinuation(
    cursor: String, pageNumber: Int, edition: Edition): ApolloResponse<GetNewsArchivePageQuery.Data> {
    return feedClient.query(
        GetNewsArchivePageQuery(locale, edition.id, cursor, Optional.Present(pageNumber),
            tokenProvider.get())).execute()
}

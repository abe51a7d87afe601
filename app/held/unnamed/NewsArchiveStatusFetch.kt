/*
 * Fetches a news archive page's status through the feed client. The query carries the repository
 * locale, the edition code, the page UUID, maxArticles of one and option flags from tokenProvider.
 */
package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition

suspend fun FcApiEditorialRepository.getNewsArchivePageStatus(
    edition: Edition,
    pageId: String,
) = feedClient
    .watch(
        GetNewsArchivePageStatusQuery(
            locale = locale,
            edition = edition.code,
            pageUuid = pageId,
            maxArticles = QueryOptional.Present(1),
            optionFlags = tokenProvider.get()
        )
    )
    .execute()

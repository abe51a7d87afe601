/*
 * Builds a news-archive status query from the edition code, archive type, repository locale and a
 * token taken from the token provider, then returns what the feed client yields for it.
 */
package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition

suspend fun FcApiEditorialRepository.getNewsArchiveByTypePageStatus(
    edition: Edition,
    archiveType: NewsArchiveType
): Any? {
    return feedClient
        .a(
            GetNewsArchivePageByTypeStatusQuery(
                country = locale,
                edition = edition.code,
                archiveType = archiveType,
                page = ypb.b(1),
                x1024LogoToken = tokenProvider.get()
            )
        )
        .a()
}

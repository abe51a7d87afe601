/*
 * Watches a news archive query for one edition, type and page through the repository's feed
 * client. It adds the repository locale and current option flags, then returns the executed
 * result.
 */
package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition

public suspend fun NewsArchivePageFetch(
  repository: FcApiEditorialRepository,
  edition: Edition,
  page: Int,
  type: NewsArchiveType,
): Any? {
  val watchQuery = repository.feedClient.watch(
    NewsArchivePageByTypeQuery(
      locale = repository.locale,
      edition = edition.id,
      type = type,
      page = Optional.Present(page),
      optionFlags = repository.tokenProvider.get(),
    )
  )
  return watchQuery.execute()
}

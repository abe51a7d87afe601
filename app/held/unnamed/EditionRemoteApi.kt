/*
 * Declares the suspending remote calls that load home, article, section, page, tag, collection,
 * navigation, trending, slug and search content for an Edition. Each call takes the edition plus
 * an id, slug, page or query string as needed.
 */
package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition

public interface EditionRemoteApi {
    /**
     * Most calls return Any?, so callers must check the runtime type themselves. Only getMainNav
     * and searchLegacy return a typed DataResult whose failure side is FetchError.Failure.
     */
    public suspend fun getHome(edition: Edition): Any?

    public suspend fun getArticle(id: Int, edition: Edition, preview: String): Any?

    public suspend fun getConfig(edition: Edition): Any?

    public suspend fun getSection(id: Int, edition: Edition, page: String): Any?

    public suspend fun getPage(id: Int, edition: Edition, page: String): Any?

    public suspend fun getMainNav(edition: Edition): DataResult<GetTrendingQuery.HomePage, FetchError.Failure>

    public suspend fun getTag(edition: Edition, tag: String): Any?

    public suspend fun getCollection(edition: Edition, pageSlug: String): Any?

    public suspend fun getTrending(edition: Edition, sections: String): Any?

    public suspend fun getNavigation(edition: Edition, id: Int): Any?

    public suspend fun getBySlug(edition: Edition, slug: String): Any?

    public suspend fun getPageCached(id: Int, edition: Edition, page: String): Any?

    public suspend fun searchLegacy(edition: Edition, query: String): DataResult<SearchResponse, FetchError.Failure>
}

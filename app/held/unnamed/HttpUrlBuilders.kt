/*
 * Builds a URL from a copy of a builder. copyUrlInto assigns most fields as they are, but gives
 * result a new query holder filled from base.query, and lazyQuery wraps that new holder.
 */
package unnamed

public fun buildUrl(base: UrlBuilder): ParsedUrl {
    val result = UrlBuilder(null)
    copyUrlInto(result, base)
    return result.build()
}

public fun copyUrlInto(
    result: UrlBuilder,
    base: UrlBuilder,
) {
    result.protocol = base.protocol
    result.host = base.host
    result.port = base.port
    result.trailingSlash = base.trailingSlash
    result.parameters = base.parameters
    result.username = base.username
    result.pathSegments = base.pathSegments
    val query = IntValueHolders.create()
    query.appendAll(base.query)
    result.query = query
    result.lazyQuery = LazyQuery(query)
    result.password = base.password
}

/*
 * Appends every value given for a header name to the request builder's headers, keeping earlier
 * values.
 */
package unnamed

import kotlin.Unit

class HeadersCollector(
    private val headersBuilder: RequestBuilder,
) : Function2<String, List<@JvmSuppressWildcards String>, Unit> {
    override fun invoke(
        key: String,
        values: List<String>,
    ): Unit {
        headersBuilder.headers.appendAll(key, values)
        return Unit
    }
}

/*
 * Accepts a content type when it matches the JSON media type, or when, without its parameters, it
 * has the form application/…+json; for example application/problem+json; charset=utf-8 passes.
 */
package unnamed

/**
 * Matches content with JSON-based content type.
 */
object JsonContentTypeMatcher : ItemFilter {
    override fun matches(contentType: MediaType2): Boolean {
        if (contentType.match(MediaType2.Application.Json)) return true

        return with(contentType.withoutParameters().toString()) {
            startsWith("application/") && endsWith("+json")
        }
    }
}

/*
 * Reads the length and media type headers and returns null when a header is absent; a non-numeric
 * length throws.
 */
package unnamed

fun HttpResponseData.contentLength(): Long? =
    headers.get("Content-Length")?.toLong()

fun HttpResponseData.contentType(): MimeType? =
    headers.get("Content-Type")?.let { MimeType.parse(it) }

fun HttpRequestData.requestContentType(): MimeType? =
    headers.firstValue("Content-Type")?.let { MimeType.parse(it) }

/*
 * Returns the path part of the parsed URL, without query or fragment, or an empty string when
 * there are no path segments.
 */
package unnamed

class UrlPathProvider(
    val request: ParsedUrl,
) : () -> String {
    override fun invoke(): String {
        return if (request.pathSegments.isEmpty()) {
            ""
        } else {
            val urlString = request.urlString
            val index = urlString.indexOf('/', request.protocol.name.length + 3)
            if (index == -1) {
                ""
            } else {
                val endIndex = urlString.indexOfAny(chars = charArrayOf('?', '#'), startIndex = index)
                if (endIndex == -1) urlString.substring(index) else urlString.substring(index, endIndex)
            }
        }
    }
}

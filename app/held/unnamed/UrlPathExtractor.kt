/*
 * Extracts the path, with any query, from a URL string, stopping before any fragment and returning
 * an empty string when no slash follows the host.
 */
package unnamed

class UrlPathExtractor(
    private val parsedUrl: ParsedUrl,
) : () -> String {

    override fun invoke(): String {
        val schemeLength = parsedUrl.protocol.name.length
        val pathIndex = parsedUrl.urlString.indexOf('/', startIndex = schemeLength + 3)
        return when (pathIndex) {
            -1 -> ""
            else -> {
                val fragmentIndex = parsedUrl.urlString.indexOf('#', startIndex = pathIndex)
                if (fragmentIndex == -1) {
                    parsedUrl.urlString.substring(pathIndex)
                } else {
                    parsedUrl.urlString.substring(pathIndex, fragmentIndex)
                }
            }
        }
    }
}

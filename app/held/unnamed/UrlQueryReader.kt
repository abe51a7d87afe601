/*
 * Returns the text between the first '?' and the next '#' or the end, e.g. "a?b=1#c" gives "b=1",
 * and an empty string when there is no '?'.
 */
package unnamed

private class UrlQueryReader(private val source: ParsedUrl) : () -> String {
    override fun invoke(): String {
        val delimiterIndex = source.urlString.indexOf('?').takeIf { it != -1 }?.plus(1) ?: return ""
        val end = source.urlString.indexOf('#', startIndex = delimiterIndex).takeIf { it != -1 }
            ?: source.urlString.length
        return source.urlString.substring(
            startIndex = delimiterIndex,
            endIndex = end,
        )
    }
}

/*
 * Holds the parts of a URL together with its full text. Equality, hash code and string form all
 * depend on urlString alone, so two instances with the same text are equal even when their parts
 * differ. The raw views are computed lazily on first access.
 */
package unnamed

class ParsedUrl(
    val protocol: UrlProtocol,
    val host: String,
    val port: Int,
    val pathSegments: List<String>,
    val parameters: UrlParameters,
    fragment: String,
    val username: String?,
    val password: String?,
    val trailingSlash: Boolean,
    val urlString: String,
) {
    init {
        require(port in 0..65535 || port == 0) { "port must be between 0 and 65535, or 0 if not set" }
    }

    val rawHost: String by lazy { host }
    /**
     * The segments are joined with '/', so ["a", "b"] becomes "a/b" with no leading slash.
     */
    val rawPath: String by lazy { pathSegments.joinToString("/") }
    val rawQuery: String by lazy { parameters.toString() }
    val rawUser: String? by lazy { username }
    val rawPassword: String? by lazy { password }
    /**
     * This comes from urlString, not the fragment argument. For example, "h/p#x" gives "x", and
     * text with no '#' gives "".
     */
    val rawFragment: String? by lazy { urlString.substringAfter('#', "") }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            if (other != null && ParsedUrl::class.java == other::class.java) {
                this.urlString == (other as ParsedUrl).urlString
            } else {
                false
            }
        }
    }

    override fun hashCode(): Int {
        return this.urlString.hashCode()
    }

    override fun toString(): String {
        return this.urlString
    }
}

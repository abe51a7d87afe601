package unnamed

/**
 * A header with a String name (key) and an associated value (value).
 */
data class HttpHeader(val name: String, val value: String)

/*
 * Wraps a cache key string; equality and hashing use only that string, so two instances built from
 * the same text act as the same map key.
 */
package unnamed

import kotlin.text.Regex

/**
 * A CacheKey is a string that uniquely identifies an object in the cache.
 */
class CacheKey(
    val key: String
) {
    /**
     * Values are joined with no separator, e.g. typename "User" with values ["1", "2"] gives
     * "User:12".
     */
    constructor(typename: String, values: ArrayList<String>) : this(
        buildString {
            append(typename)
            append(":")
            values.forEach { value ->
                append(value)
            }
        }
    )

    override fun equals(other: Any?) = key == (other as? CacheKey)?.key

    override fun hashCode() = key.hashCode()

    override fun toString() = "CacheKey($key)"

    companion object {
        private val referenceRegex = Regex("ApolloCacheReference\\{(.*)\\}")

        @JvmField
        val QUERY_ROOT = CacheKey("QUERY_ROOT")
    }
}

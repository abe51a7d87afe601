/*
 * Holds one shared ThreadLocalCache, exposed as a static field.
 */
package unnamed

internal object Defaults3 {
    @JvmField
    val EMPTY_CACHE: ThreadLocalCache = ThreadLocalCache(0)
}

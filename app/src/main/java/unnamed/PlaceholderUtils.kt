/*
 * Provides a shared lock object and a helper that always throws UnsupportedOperationException.
 */
package unnamed

object PlaceholderUtils {
    val lock: Any = Any()

    fun unsupported(): Nothing {
        throw UnsupportedOperationException()
    }
}

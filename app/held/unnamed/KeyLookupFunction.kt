/*
 * Reads the StateStore value under a fixed key, freshly at each call.
 */
package unnamed

class KeyLookupFunction(
    private val source: StateStore,
    private val key: String,
) : () -> Any? {
    override operator fun invoke(): Any? {
        return source[key]
    }
}

/*
 * Defers the lookup of key in source, repeating it on each invoke.
 */
package unnamed

class KeyLookup(
    @JvmField val source: KeyValueStore,
    @JvmField val key: String,
) : () -> Any? {
    override fun invoke(): Any? {
        return source.lookup(key)
    }
}

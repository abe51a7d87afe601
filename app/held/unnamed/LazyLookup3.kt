/*
 * Reads the boolean under key from store only when invoked.
 */
package unnamed

class LazyLookup3(
    private val store: KeyValueStore,
    private val key: String
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return store.getBoolean(key)
    }
}

/*
 * Defers a settings read: each invocation looks up the fixed key in the store at that moment.
 */
package unnamed

class LazyLookup5(private val store: SettingsStore, private val key: String) : () -> Any? {
    override fun invoke(): Any? = store.lookup(key)
}

/*
 * Defers reading the boolean stored under key until the lookup is invoked.
 */
package unnamed

internal class LazyStringLookup(private val source: SettingsStore, private val key: String) :
    () -> Any? {
    override fun invoke() = source.getBoolean(key)
}

/*
 * Each time it is invoked, reads the boolean stored under the given key from the settings store.
 */
package unnamed

class ValueLoader(private val resolver: SettingsStore, private val key: String) : () -> Any? {

    override fun invoke(): Boolean = resolver.getBoolean(key)
}

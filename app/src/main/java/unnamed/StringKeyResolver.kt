/*
 * When invoked, returns the boolean setting stored under the given key.
 */
package unnamed

class StringKeyResolver(private val resolver: SettingsStore, private val key: String) : () -> Any? {
    override fun invoke(): Any? {
        return resolver.getBoolean(key)
    }
}

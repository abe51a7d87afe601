/*
 * Reads the boolean setting under key on every invocation.
 */
package unnamed

class ConfigStringProvider(private val configStore: SettingsStore, private val key: String):
    () -> Boolean {
    override fun invoke(): Boolean {
        return configStore.getBoolean(key)
    }
}

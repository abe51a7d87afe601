/*
 * Reads the boolean stored under the key; null passes through.
 */
package unnamed

class SettingsStringProvider(
    private val settings: SettingsStore, private val key: String
) : () -> Boolean? {
    override fun invoke(): Boolean? {
        return settings.getBoolean(key)
    }
}

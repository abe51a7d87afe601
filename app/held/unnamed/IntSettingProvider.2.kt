/*
 * Reads the long stored under the key as an Int; null passes through.
 */
package unnamed

class IntSettingProvider(
    private val settings: SettingsStore, private val key: String
) : () -> Int? {
    override fun invoke(): Int? {
        return settings.getLong(key)?.toInt()
    }
}

/*
 * Reads the Long stored under key as an Int, or null when absent.
 */
package unnamed

internal class IntSettingProvider(
    private val settings: SettingsStore,
    private val key: String
) : () -> Int? {
    override fun invoke(): Int? = settings.getLong(key)?.toInt()
}

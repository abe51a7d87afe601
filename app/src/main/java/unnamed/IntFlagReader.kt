/*
 * Reads flagKey as a Long from settings and narrows it to Int. An absent key gives null.
 */
package unnamed

internal class IntFlagReader(
    private val settings: SettingsStore,
    private val flagKey: String,
) : () -> Int? {
    override fun invoke(): Int? {
        return settings.getLong(flagKey)?.toInt()
    }
}

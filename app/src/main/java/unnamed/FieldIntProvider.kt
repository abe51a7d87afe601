/*
 * Returns the long stored under key as an Int, keeping only its low 32 bits.
 */
package unnamed

class FieldIntProvider(
    val settingsStore: SettingsStore,
    val key: String
) : () -> Int? {
    override fun invoke() = settingsStore.getLong(key)?.toInt()
}

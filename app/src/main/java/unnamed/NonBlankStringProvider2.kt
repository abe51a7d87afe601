/*
 * Returns the stored string for key, or null when it is missing, empty or blank.
 */
package unnamed

internal class NonBlankSettingProvider(
    private val store: SettingsStore,
    private val key: String
) : () -> String? {
    override fun invoke(): String? {
        val value = store.getString(key)
        return value?.takeIf { it.isNotBlank() }
    }
}

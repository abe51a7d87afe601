/*
 * Returns the string stored under key, or null when it is null or blank.
 */
package unnamed

class StringValueProvider(
    val settingsStore: SettingsStore,
    val key: String
) : () -> String? {
    override fun invoke() = settingsStore.getString(key).takeIf { it.isNullOrBlank().not() }
}

/*
 * Returns the stored string for the key, or null when it is missing, empty or blank.
 */
package unnamed

class PreferenceNonBlankStringGetter(
    private val preferences: SettingsStore,
    private val key: String
) : () -> String? {
    override fun invoke() = preferences.getString(key)?.takeIf { it.isNotBlank() }
}

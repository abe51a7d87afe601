/*
 * Reads the stored string for the key and returns null when it is missing, empty or made only of
 * whitespace.
 */
package unnamed

class NonBlankStringLookup(
    private val preferences: SettingsStore,
    private val key: String,
) : () -> String? {
    override fun invoke(): String? =
        preferences.getString(key)?.takeIf {
            it.isNotBlank()
        }
}

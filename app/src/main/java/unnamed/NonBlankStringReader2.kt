/*
 * Reads a stored string, treating blank as absent.
 */
package unnamed

class NonBlankStringReader2(
    private val preferences: SettingsStore,
    private val key: String
) : () -> String? {

    override fun invoke(): String? {
        // Missing, empty or whitespace-only values all return null.
        return preferences.getString(key)?.takeIf { !it.isBlank() }
    }
}

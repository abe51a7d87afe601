package unnamed

/**
 * Looks up [key] in [prefs], treating a blank value as missing.
 */
internal class PreferenceStringLookup(
    private val prefs: SettingsStore,
    private val key: String
) : () -> String? {

    override fun invoke(): String? {
        val value = prefs.getString(key)
        // Empty or whitespace-only values are treated the same as a missing key.
        return if (value.isNullOrBlank()) null else value
    }
}

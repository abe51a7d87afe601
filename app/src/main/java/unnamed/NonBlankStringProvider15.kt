package unnamed

/**
 * Reads the preference on every call, with nothing cached.
 */
class NonBlankStringProvider15(
    private val preferences: SettingsStore,
    private val key: String
) : () -> String? {
    // A blank stored value counts as missing.
    override fun invoke(): String? = preferences.getString(key)?.takeIf { it.isNotBlank() }
}

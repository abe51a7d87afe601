package unnamed

/**
 * Returns the string stored under key, treating blank or whitespace-only values as null.
 */
class NonBlankStringLookup11(
    private val storage: SettingsStore,
    private val key: String
) : () -> String? {

    override fun invoke(): String? =
        storage.getString(key = key)?.takeIf { it.isNotBlank() }
}

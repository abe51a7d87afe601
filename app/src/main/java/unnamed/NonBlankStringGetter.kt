package unnamed

/**
 * Wrapper on the usual [SettingsStore.getString] to allow getting null instead of a blank string
 */
internal class NonBlankStringGetter(
    private val sharedPref: SettingsStore,
    private val key: String
) : () -> String? {
    /**
     * Whitespace-only values such as "  " are returned as null, like a missing key.
     */
    override fun invoke(): String? =
        sharedPref.getString(key)?.takeIf { it.isNotBlank() }
}

package unnamed

/**
 * Attempt to look up  a non-blank string, return null if not found or is blank.
 */
class NonBlankStringLookup9(
    private val store: SettingsStore,
    private val key: String
) : () -> String? {
    /**
     * Whitespace-only values are treated the same as a missing one.
     */
    override fun invoke(): String? = store
        .getString(key)
        .takeIf { !it.isNullOrBlank() }
}

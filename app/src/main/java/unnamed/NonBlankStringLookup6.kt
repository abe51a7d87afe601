package unnamed

/**
 * Reads the store on every call; nothing is kept between calls.
 */
internal class NonBlankStringLookup6(
    private val source: SettingsStore,
    private val key: String
) : () -> String? {

    /**
     * Returns the stored value, or null when it is missing or blank.
     */
    override fun invoke(): String? {
        return source.getString(key)
            ?.takeIf { it.isNotBlank() }
    }
}

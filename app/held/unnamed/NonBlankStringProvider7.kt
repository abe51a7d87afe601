package unnamed

/**
 * Reads the string stored under [key] and returns `null` when it is missing or blank.
 */
internal class NonBlankStringProvider7(
    private val preferences: PreferenceStore,
    private val key: String,
) : () -> String? {
    override fun invoke(): String? =
        this.preferences
            .getString(this.key)
            ?.takeIf {
                // Whitespace-only values are treated like a missing key and give null.
                it.isNotBlank()
            }
}

package unnamed

/**
 * Provides a String value that cannot be blank. Returns null if the String is
 * blank.
 */
internal class NonBlankStringProvider(
    val store: SettingsStore,
    val key: String
) : () -> String? {
    override operator fun invoke(): String? {
        // A missing key and a blank or whitespace-only value both give null.
        return store[key]
            ?.takeIf { it.isNotBlank() }
    }
}

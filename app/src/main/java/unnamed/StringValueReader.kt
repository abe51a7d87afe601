package unnamed

/** Reads the String value stored under [key] in the [SettingsStore], treating a blank value as absent. */
internal class StringValueReader(
    private val store: SettingsStore,
    private val key: String
) : () -> String? {
    /**
     * Empty or whitespace-only values return null, the same as a missing key.
     */
    override fun invoke(): String? = store.getString(key)?.takeIf { it.isNotBlank() }
}

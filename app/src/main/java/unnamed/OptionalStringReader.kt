package unnamed

/**
 * Reads an optional string property; returns null when absent or blank.
 */
class OptionalStringReader(
    private val store: SettingsStore,
    private val key: String
) : () -> String? {
    override fun invoke(): String? {
        val s = store.getString(key)
        if (s != null) {
            // Whitespace-only values such as "  " are treated as absent.
            if (!s.isBlank()) {
                return s
            }
        }
        return null
    }
}

package unnamed

/**
 * Retrieves the value of key on demand. Returns null if no value is associated with the key or the value associated with the key is blank.
 */
internal class NonBlankStringLookup14(
    private val delegate: SettingsStore,
    private val key: String,
) : () -> String? {
    override fun invoke(): String? =
        delegate.getString(key)?.takeIf {
            // Empty and whitespace-only values both yield null. The key is read again on every
            // call.
            it.any { char ->
                !char.isWhitespace()
            }
        }
}

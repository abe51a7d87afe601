/*
 * Supplies the string stored under key, or null when it is missing or blank.
 */
package unnamed

class NullIfBlankSupplier(
    private val settings: Settings,
    private val key: String,
) : () -> String? {
    override fun invoke(): String? =
        settings.getStringOrNull(key)?.ifBlank { null }
}

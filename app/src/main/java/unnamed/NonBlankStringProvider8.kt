/*
 * Reads the stored string for the key, returning null when it is missing or blank.
 */
package unnamed

class NonBlankStringProvider8(
    private val store: SettingsStore,
    private val key: String
) : () -> String? {
    override fun invoke(): String? = store.getString(key)?.takeIf(String::isNotBlank)
}

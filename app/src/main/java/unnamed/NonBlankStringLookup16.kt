/*
 * Reads a stored string by key and returns null when it is missing or blank.
 */
package unnamed

class NonBlankStringLookup16(
    val store: SettingsStore,
    val key: String
) : () -> String? {
    override fun invoke(): String? {
        return store.getString(key)?.takeIf {
            it.isNotBlank()
        }
    }
}

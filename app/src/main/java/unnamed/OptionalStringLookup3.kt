/*
 * Returns the stored string for the key, or null when it is missing or blank.
 */
package unnamed

class OptionalStringLookup3(
    private val store: SettingsStore,
    private val key: String
) : () -> String? {
    override fun invoke(): String? = store.getString(key)?.takeUnless { it.isBlank() }
}

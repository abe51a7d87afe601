/*
 * Returns the stored string, or null when it is absent, empty or whitespace-only.
 */
package unnamed

class NonBlankStringLookup(val store: SettingsStore, val key: String) : () -> String? {

    override fun invoke(): String? {
        return store.getString(key)?.takeIf { it.isNotBlank() }
    }
}

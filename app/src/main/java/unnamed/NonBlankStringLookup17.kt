/*
 * Returns the string stored under key, or null when it is absent, empty or whitespace only.
 */
package unnamed

class NonBlankStringLookup17

(val store: SettingsStore, val key: String) : Function0<String?> {

    override fun invoke(): String? {
        return store.getString(key)?.takeIf { it.isNotBlank() }
    }

}

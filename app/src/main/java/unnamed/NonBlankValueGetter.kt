/*
 * Reads the string under key from store and returns null when it is missing or blank.
 */
package unnamed

class NonBlankValueGetter(val store: SettingsStore, val key: String) : () -> String? {
    override fun invoke(): String? = store.getString(key)?.takeIf { it.isNotBlank() }
}

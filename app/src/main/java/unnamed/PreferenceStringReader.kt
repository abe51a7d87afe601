/*
 * Reads the string stored under key in store, and returns null when that value is missing or
 * blank.
 */
package unnamed

class PreferenceStringReader(val store: SettingsStore, val key: String) : () -> String? {

    override operator fun invoke(): String? {
        val value = store.getString(key)
        return if (value.isNullOrBlank()) null else value
    }
}

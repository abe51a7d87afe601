/*
 * Reads a setting by key and returns null when the value is null, empty or only whitespace.
 */
package unnamed

class NonBlankStringProvider10(val store: SettingsStore, val key: String) : Function0<String?> {
    override operator fun invoke(): String? {
        val string = store.getString(key)
        if (string.isNullOrBlank()) {
            return null
        }
        return string
    }
}

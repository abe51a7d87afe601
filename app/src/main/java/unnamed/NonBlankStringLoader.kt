/*
 * Reads the string stored under key and returns null when it is missing or blank, so values that
 * are empty or only whitespace count as absent.
 */
package unnamed

class NonBlankStringLoader(val store: SettingsStore, val key: String) : () -> String? {
    override fun invoke(): String? {
        val string = store.getString(key)
        return if (string != null && string.isNotBlank()) string else null
    }
}

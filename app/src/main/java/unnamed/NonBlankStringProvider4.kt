/*
 * Returns the string stored under key, or null when it is missing, empty or only whitespace.
 */
package unnamed

class NonBlankStringProvider4(
    val prefs: SettingsStore, val key: String
) : () -> String? {
    override fun invoke(): String? {
        return prefs.getString(key).let {
            if (it.isNullOrBlank()) null else it
        }
    }
}

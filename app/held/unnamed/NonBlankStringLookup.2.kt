/*
 * Reads the string stored under key and returns null when it is missing, empty or whitespace only.
 */
package unnamed

public class NonBlankStringLookup(
    val store: SettingsStore,
    val key: String,
) : Function0<String?> {
    override fun invoke(): String? {
        return store.getString(key).takeIf { !it.isNullOrBlank() }
    }
}

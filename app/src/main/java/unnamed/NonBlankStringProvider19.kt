/*
 * Reads the string stored under the key and turns empty or whitespace-only values into null.
 */
package unnamed

public class NonBlankStringProvider19(
    val storage: SettingsStore,
    val key: String,
) : () -> String? {

    override fun invoke(): String? = storage
        .getString(key)
        ?.ifBlank { null }
}

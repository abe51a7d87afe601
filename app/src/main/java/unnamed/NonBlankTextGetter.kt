/*
 * Returns the key's stored string, turning blank or whitespace-only values into null.
 */
package unnamed

class NonBlankTextGetter(
    val store: SettingsStore,
    val key: String,
) : () -> String? {
    override fun invoke(): String? = store.getString(key)?.takeIf { it.isNotBlank() }
}

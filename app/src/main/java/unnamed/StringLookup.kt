/*
 * Returns the stored string for key, mapping blank values to null.
 */
package unnamed

class StringLookup(
    val store: SettingsStore,
    val key: String
) : () -> String? {
    override fun invoke(): String? = store.getString(key)?.takeIf(String::isNotBlank)
}

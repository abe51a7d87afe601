/*
 * Function that reads one key from a SettingsStore and returns null when the stored value is null,
 * empty or whitespace-only.
 */
package unnamed

class OptionalStringLookup(
    val store: SettingsStore,
    val key: String
) : () -> String? {
    override fun invoke(): String? {
        val value = store.getString(key)
        return if (value.isNullOrBlank()) null else value
    }
}

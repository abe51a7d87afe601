/*
 * Returns the stored string for key, treating null, empty and blank values alike as null.
 */
package unnamed

class StoredStringLookup(
    private val store: SettingsStore,
    private val key: String,
) : () -> String? {
    override fun invoke(): String? {
        return store.getString(key).takeUnless { it.isNullOrBlank() }
    }
}

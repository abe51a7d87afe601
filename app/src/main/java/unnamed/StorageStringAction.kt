/*
 * Returns the string stored under key, or null when the store returns null.
 */
package unnamed

class StorageStringAction(
    val storage: SettingsStore,
    val key: String,
) : Function0<String?> {
    override fun invoke(): String? = storage.getString(key)
}

/*
 * Reads the stored long for the key and narrows it to Int, giving null when no value is stored.
 */
package unnamed

class StoredIntProvider(
    private val store: SettingsStore,
    private val key: String
) : () -> Int? {

    override fun invoke(): Int? {
        // toInt keeps only the low 32 bits, so a value beyond Int range wraps.
        return store.getLong(key)?.toInt()
    }
}

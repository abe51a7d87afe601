/*
 * Reads a Long for key and narrows it to Int, returning null when the store has none. toInt wraps
 * values outside the Int range.
 */
package unnamed

public class StoredIntValueProvider(
    private val store: SettingsStore,
    private val key: String
) : () -> Int? {
    override fun invoke(): Int? {
        return store.getLong(key)?.toInt()
    }
}

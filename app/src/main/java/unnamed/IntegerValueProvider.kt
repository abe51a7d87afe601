/*
 * Returns the stored Long for key narrowed to Int, or null.
 */
package unnamed

internal class IntegerValueProvider(
    private val store: SettingsStore,
    private val key: String
) : () -> Int? {
    override fun invoke(): Int? {
        return store.getLong(key)?.toInt()
    }
}

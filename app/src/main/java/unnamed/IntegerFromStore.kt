/*
 * Returns the long stored under key, cut to Int, or null when getLong gives null.
 */
package unnamed

internal class IntegerFromStore(
    private val store: SettingsStore,
    private val key: String,
) : () -> Int? {
    override fun invoke(): Int? = store.getLong(key)?.toInt()
}

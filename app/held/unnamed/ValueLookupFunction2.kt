/*
 * Reads the boolean stored under a fixed key each time it is invoked.
 */
package unnamed

internal class ValueLookupFunction2(
    private val provider: SettingsStore,
    private val key: String
) : () -> Boolean {

    override fun invoke(): Boolean {
        return provider.getBoolean(key)
    }
}

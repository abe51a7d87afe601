/*
 * Reads the Boolean setting under a fixed key on each call and passes through whatever getBoolean
 * returns, null included.
 */
package unnamed

internal class ConfigLookup2(
    private val repository: SettingsStore,
    private val key: String,
) : () -> Boolean? {
    override fun invoke(): Boolean? = repository.getBoolean(key)
}

/*
 * Reads the boolean setting under key anew on each invocation.
 */
package unnamed

class ConfigLookup(
    val source: SettingsStore,
    val key: String
) : () -> Boolean? {
    override fun invoke(): Boolean? = source.getBoolean(key = key)
}

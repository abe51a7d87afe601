/*
 * Reads the boolean stored under key from lookup on each invocation.
 */
package unnamed

class KeyLookup(
    val lookup: SettingsStore,
    val key: String,
) : () -> Any? {
    override fun invoke(): Any? {
        return lookup.getBoolean(key)
    }
}

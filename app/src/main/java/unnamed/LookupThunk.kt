/*
 * When invoked, returns the boolean setting stored under key.
 */
package unnamed

class LookupThunk(val source: SettingsStore, val key: String) : () -> Any? {
    override fun invoke(): Any? = source.getBoolean(key)
}

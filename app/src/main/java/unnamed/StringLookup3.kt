/*
 * Function that returns source.getBoolean(key) for its fixed key on each call.
 */
package unnamed

class StringLookup3(val source: SettingsStore, val key: String) : () -> Any? {
    override fun invoke(): Any? = source.getBoolean(key)
}

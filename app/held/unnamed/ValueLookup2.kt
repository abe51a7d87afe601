/*
 * Returns source.getBoolean(key), boxed as Any, each time it is invoked.
 */
package unnamed

class ValueLookup2(val source: SettingsStore, val key: String) : () -> Any {
    override fun invoke(): Any {
        return source.getBoolean(key)
    }
}

/*
 * Reads the Boolean stored under key from the settings store on every invocation.
 */
package unnamed

class ValueInvoker(val source: SettingsStore, val key: String) : () -> Boolean {
    override fun invoke(): Boolean {
        return source.getBoolean(key)
    }
}

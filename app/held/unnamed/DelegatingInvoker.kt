/*
 * Reads the boolean stored for key from source on every call and keeps no copy of it.
 */
package unnamed

class DelegatingInvoker(val source: SettingsStore, val key: String) :
    () -> Boolean? {
    override fun invoke(): Boolean {
        return source.getBoolean(key)
    }
}

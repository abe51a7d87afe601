/*
 * Function that reads the boolean stored under a fixed key each time it is called.
 */
package unnamed

internal class LookupInvoker(private val store: SettingsStore, private val key: String) : () -> Any?  {
    override fun invoke(): Any? {
        return store.getBoolean(key)
    }

}

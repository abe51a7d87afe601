/*
 * Reads the Boolean stored under key each time it is invoked.
 */
package unnamed

class StringLookupProvider(val store: SettingsStore, val key: String) : () -> Boolean? {
    override fun invoke(): Boolean? {
        return store.getBoolean(key)
    }

}

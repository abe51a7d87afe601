/*
 * Returns the store's nullable boolean for key unchanged, with no default applied.
 */
package unnamed

internal class StoreKeyLookup(val store: SettingsStore, val key: String) :
    Function0<Boolean?> {
    override fun invoke(): Boolean? {
        return store.getBoolean(key)
    }
}

/*
 * Reads the boolean for `key` from the store on each call, not at construction.
 */
package unnamed

class DeferredLookup4(
    val store: SettingsStore,
    val key: String
) : () -> Boolean? {

    override fun invoke() = store.getBoolean(key)

}

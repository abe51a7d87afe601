/*
 * Deferred lookup that reads the captured key from the settings store on each call.
 */
package unnamed

class RegistryLookup(
    val store: SettingsStore,
    val key: String
) : () -> Any? {
    override fun invoke(): Any? = store.lookup(key)
}

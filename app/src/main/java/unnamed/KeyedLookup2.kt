/*
 * Wraps a settings read as a no-argument function that returns the stored boolean for a fixed key
 * on each call.
 */
package unnamed

class KeyedLookup2(
    @JvmField val settingsStore: SettingsStore,
    @JvmField val key: String
) : () -> Any? {

    override fun invoke(): Any? {
        return settingsStore.getBoolean(key)
    }
}

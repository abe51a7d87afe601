/*
 * Each call reads the boolean under key afresh; nothing is cached.
 */
package unnamed

class LazyStoreLookup(val store: SettingsStore, val key: String) : () -> Boolean? {
    override operator fun invoke(): Boolean? {
        return store.getBoolean(key)
    }
}

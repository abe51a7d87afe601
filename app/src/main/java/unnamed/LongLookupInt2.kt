/*
 * Reads a long setting by key and narrows it to Int; a null from the store stays null.
 */
package unnamed

class LongLookup(@JvmField val store: SettingsStore, @JvmField val key: String) : () -> Int? {
    override fun invoke(): Int? = store.getLong(key)?.toInt()
}

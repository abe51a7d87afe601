/*
 * Reads the long stored under key; null stays null, and toInt keeps only the low 32 bits.
 */
package unnamed

class IntLookupCall(val store: SettingsStore, val key: String) : () -> Int? {
    override operator fun invoke(): Int? {
        return store.getLong(key)?.toInt()
    }
}

/*
 * Reads key as a Long and keeps null as null; toInt keeps only the low 32 bits.
 */
package unnamed

class LongAsIntLookup(val store: SettingsStore, val key: String) : () -> Int? {

    override fun invoke(): Int? {
        return store.getLong(key)?.toInt()
    }
}

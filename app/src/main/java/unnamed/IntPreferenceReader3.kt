/*
 * Reads a long stored under key and narrows it with toInt, which keeps only the low 32 bits, so
 * 4294967297 becomes 1. A missing value gives null.
 */
package unnamed

class IntPreferenceReader3(
    private val storage: SettingsStore,
    private val key: String,
) : () -> Int? {
    
    override fun invoke(): Int? {
        return storage.getLong(key)?.toInt()
    }
}

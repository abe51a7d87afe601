/*
 * Reads the stored Long for key and narrows it with toInt, which keeps only the low 32 bits, so
 * 4294967297 becomes 1. A missing value gives null.
 */
package unnamed

class StorageIntAction(
    val storage: SettingsStore,
    val key: String,
) : Function0<Int?> {
    override fun invoke(): Int? = storage.getLong(key)?.toInt()
}

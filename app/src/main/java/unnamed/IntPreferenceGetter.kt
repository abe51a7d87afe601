/*
 * Reads the stored Long for the key and narrows it to Int with toInt, which keeps the low 32 bits,
 * and returns null if the store returns null.
 */
package unnamed

class IntPreferenceGetter(
    val storage: SettingsStore,
    val key: String,
) : () -> Int? {

    override fun invoke(): Int? =
        storage.getLong(key)?.toInt()
}

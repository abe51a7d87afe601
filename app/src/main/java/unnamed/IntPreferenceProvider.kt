/*
 * Reads a stored Long under a fixed key and narrows it to Int.
 */
package unnamed

internal class IntPreferenceProvider(
    private val store: SettingsStore,
    private val key: String,
) : () -> Int? {

    override fun invoke(): Int? {
        val value = store.getLong(key)
        // Null stays null. toInt keeps only the low 32 bits, so 4294967297 becomes 1.
        return value?.toInt()
    }
}

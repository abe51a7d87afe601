/*
 * Reads a long setting as Int, null when absent; larger values keep only their low 32 bits.
 */
package unnamed

class IntSettingReader(
    private val store: SettingsStore,
    private val key: String,
) : () -> Int? {
    override fun invoke(): Int? = store.getLong(key)?.toInt()
}

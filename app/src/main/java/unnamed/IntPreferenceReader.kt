/*
 * Reads a stored long under one key as an Int.
 */
package unnamed

class IntPreferenceReader(
    private val preferences: SettingsStore,
    private val key: String
) : () -> Int? {

    override fun invoke(): Int? {
        // Absent keys give null; larger values lose high bits when narrowed.
        return preferences.getLong(key)?.toInt()
    }
}

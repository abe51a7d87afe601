/*
 * Reads the Long stored under key as an Int, null when the store gives null.
 */
package unnamed

private class LongPrefToIntProvider(
    private val preferences: SettingsStore,
    private val key: String,
) : () -> Int? {
    /**
     * toInt keeps only the low 32 bits of larger values.
     */
    override fun invoke(): Int? = preferences.getLong(key)?.toInt()
}

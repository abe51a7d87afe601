/*
 * Reads a stored Long for the key and narrows it to Int, so values outside the Int range wrap;
 * returns null when no value is stored.
 */
package unnamed

class PreferenceIntGetter(
    private val preferences: SettingsStore,
    private val key: String
) : () -> Int? {
    override fun invoke(): Int? = preferences.getLong(key)?.toInt()
}

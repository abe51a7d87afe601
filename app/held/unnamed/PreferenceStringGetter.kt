/*
 * Reads the stored value for a fixed key from the SettingsStore on each call.
 */
package unnamed

class PreferenceStringGetter(
    private val preferences: SettingsStore,
    private val key: String
) : () -> Any? {
    override fun invoke(): Any? = preferences.getValue(key)
}

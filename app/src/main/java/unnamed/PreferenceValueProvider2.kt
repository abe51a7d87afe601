/*
 * Reads the Boolean stored under the given key at each call; a null result passes through
 * unchanged.
 */
package unnamed

public class PreferenceValueProvider2(
    private val preferences: SettingsStore,
    private val key: String
) : Function0<Boolean?> {
    override fun invoke(): Boolean? {
        return preferences.getBoolean(key)
    }
}

/*
 * Int preference backed by a PreferenceStore, reading with 0 passed as getInt's default.
 */
package unnamed

class SettingsIntPreference(
    val settings: PreferenceStore,
    pref: String,
) : SettingsPreference<Int>(pref) {

    val defaultValue: Int = 0

    override fun read(key: String): Int = settings.getInt(key, defaultValue)

    override fun write(value: Int, key: String) = settings.putInt(key, value)
}

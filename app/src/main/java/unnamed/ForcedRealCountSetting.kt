/*
 * Override setting under a developer-options key that stores a string, read with an empty default.
 */
package unnamed

class ForcedRealCountSetting(val settings: KeyValueStore) : OverrideSetting("developer_options_forced_real_country") {

    val defaultValue: String = ""

    override fun readValue(key: String): String? {
        return settings.getString(key, defaultValue)
    }

    override fun writeValue(value: String, key: String) {
        settings.putString(key, value)
    }
}

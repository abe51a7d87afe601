/*
 * Stores a boolean setting in a KeyValueStore under the given key, and reads fall back to
 * defaultValue.
 */
package unnamed

class BooleanSetting(
    val settings: KeyValueStore,
    name: String?,
    val defaultValue: Boolean,
) : SettingDelegate(name) {
    override fun read(key: String): Any {
        return java.lang.Boolean.valueOf(this.settings.getBoolean(key, this.defaultValue))
    }

    override fun write(value: Any?, key: String) {
        settings.putBoolean(key, value as Boolean)
    }
}

/*
 * Each call reads the boolean stored under key from settings.
 */
package unnamed

class SettingValueSupplier(val settings: SettingsStore, val key: String) : () -> Any? {
    override fun invoke(): Any? = settings.getBoolean(key)
}

/*
 * Reads settings by key as booleans, longs or strings, lists every entry and registers listeners.
 */
package unnamed

interface SettingsStore {
    fun getAll(): Map<String, String>
    fun getBoolean(key: String): Boolean?
    fun getLong(key: String): Long?
    fun getString(key: String): String?
    fun observe(key: ClickHandlerWithSuffix, listener: SettingsListener)
}

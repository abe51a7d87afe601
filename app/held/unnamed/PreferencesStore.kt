/*
 * Declares a typed key-value preference store. It offers nullable find lookups per type and a
 * getBoolean that takes a caller default. Other accessors wrap a key in setting, state or
 * observable types. It also has typed single writes, a bulk putAll and remove.
 */
package unnamed

interface PreferencesStore {
    fun findBoolean(key: String): Boolean?
    fun findInt(key: String): Int?
    fun findLong(key: String): Long?
    fun findString(key: String): String?
    fun getBoolean(key: String, default: Boolean): Boolean
    fun getBoolean(key: String): BooleanSetting
    fun getEditor(): BooleanSettingsPreference
    fun getMutableState(key: String): StringSetting
    fun getObservable(key: String): ObservableSetting
    fun getStateFlow(key: String): KeyedBooleanSetting
    /**
     * Every map defaults to null, so callers pass only the types they write.
     */
    fun putAll(booleans: Map<String, Boolean>? = null, strings: Map<String, String>? = null, ints: Map<String, Int>? = null, longs: Map<String, Long>? = null)
    fun remove(): Unit
    fun putBoolean(key: String, value: Boolean): Unit
    fun putInt(key: String, value: Int): Unit
    fun putLong(key: String, value: Long): Unit
    fun putString(key: String, value: String): Unit
}

package unnamed

/**
 * A key-value store of typed preferences (SharedPreferencesStore keeps it in SharedPreferences).
 * Callers read a missing key as null through getBoolean/getString/getLong/getInt/getFloat/getDouble(key),
 * which are the store's OrNull getters.
 */
interface KeyValueStore {
    fun getBooleanOrNull(key: String): Boolean?
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getInt(key: String, defaultValue: Int): Int
    fun getStringOrNull(key: String): String?
    fun getString(key: String, defaultValue: String): String
    fun getLongOrNull(key: String): Long?
    fun getIntOrNull(key: String): Int?
    fun getFloatOrNull(key: String): Float?
    fun getDoubleOrNull(key: String): Double?
    fun putBoolean(key: String, value: Boolean)
    fun putString(key: String, value: String)
    fun putLong(key: String, value: Long)
    fun putInt(key: String, value: Int)
    fun putFloat(value: Float, key: String)
    fun putDouble(key: String, value: Double)
    fun remove(key: String)

    fun getBoolean(key: String): Boolean? = getBooleanOrNull(key)
    fun getString(key: String): String? = getStringOrNull(key)
    fun getLong(key: String): Long? = getLongOrNull(key)
    fun getInt(key: String): Int? = getIntOrNull(key)
    fun getFloat(key: String): Float? = getFloatOrNull(key)
    fun getDouble(key: String): Double? = getDoubleOrNull(key)
}

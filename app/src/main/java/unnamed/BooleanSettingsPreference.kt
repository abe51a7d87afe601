/*
 * Stores a boolean preference under a fixed key in a key-value store. Reading and writing both
 * branch on Boolean::class, which is constant here, so only the Boolean branch runs. Writing null
 * removes the key instead of storing a value.
 */
package unnamed

class BooleanSettingsPreference
    (private val settings: KeyValueStore) :
    PreferenceBase<Boolean>("was_notification_channels_layout_sent") {
    override fun read(key: String): Boolean? {
        // The when subject is always Boolean::class, so the result comes from getBoolean.
        return with(Boolean::class) {
            when (this) {
                Int::class -> settings.getInt(key) as Boolean?
                Long::class -> settings.getLong(key) as Boolean?
                String::class -> settings.getString(key) as Boolean?
                Float::class -> settings.getFloat(key) as Boolean?
                Double::class -> settings.getDouble(key) as Boolean?
                Boolean::class -> settings.getBoolean(key)
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
    }

    override fun write(value: Boolean?, key: String) {
        // A null value clears the stored entry, and a later read then gets whatever the store
        // returns for an absent key.
        if (value == null) settings.remove(key) else {
            with(Boolean::class) {
                when (this) {
                    Int::class -> settings.putInt(key, value as Int)
                    Long::class -> settings.putLong(key, value as Long)
                    String::class -> settings.putString(key, value as String)
                    Float::class -> settings.putFloat(value as Float, key)
                    Double::class -> settings.putDouble(key, value as Double)
                    // The null check above smart-casts value to a non-null Boolean for this call.
                    Boolean::class -> settings.putBoolean(key, value)
                    else -> throw IllegalArgumentException("Invalid type!")
                }
            }
        }
    }
}

/*
 * Stores a Long preference in a KeyValueStore under a caller-given key.
 */
package unnamed

class LongPreference2(
    private val settings: KeyValueStore,
    name: String?
) : Preference<Long>(name) {

    override fun readValue(key: String): Long? = with(settings) {
        // The when subject is the constant Long::class, so this always resolves to getLong(key).
        when (Long::class) {
            Int::class -> getInt(key) as Long?
            Long::class -> getLong(key)
            String::class -> getString(key) as Long?
            Float::class -> getFloat(key) as Long?
            Double::class -> getDouble(key) as Long?
            Boolean::class -> getBoolean(key) as Long?
            else -> throw IllegalArgumentException("Invalid type!")
        }
    }

    override fun writeValue(value: Long?, key: String) {
        // A null value deletes the entry instead of writing anything.
        if (value == null) {
            settings.remove(key)
        } else with(settings) {
            // Likewise fixed at Long::class, so a non-null value is always written with putLong.
            when (Long::class) {
                Int::class -> putInt(key, value as Int)
                Long::class -> putLong(key, value)
                String::class -> putString(key, value as String)
                Float::class -> putFloatValue(value as Float, key)
                Double::class -> putDoubleValue(key, value as Double)
                Boolean::class -> putBoolean(key, value as Boolean)
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
    }
}

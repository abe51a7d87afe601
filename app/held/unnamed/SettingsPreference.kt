/*
 * Adapts a key-value store to the preference store interface, with an optional namespace handed to
 * the parent. Both read and write switch on a type that is fixed to String, so every value is read
 * with getString and written with putString. Writing null deletes the key instead of storing
 * anything.
 */
package unnamed

import kotlin.reflect.KClass

public class SettingsPreference(val settings: KeyValueStore, namespace: String?) : PreferenceStore(namespace) {
    override fun read(key: String): Any? = with(settings) {
        // The stored value type is fixed to String
        val type: KClass<*> = String::class
        when (type) {
            Int::class -> getInt(key)
            Long::class -> getLong(key)
            String::class -> getString(key)
            Float::class -> getFloat(key)
            Double::class -> getDouble(key)
            Boolean::class -> getBoolean(key)
            else -> throw IllegalArgumentException("Invalid type!")
        }
    }

    override fun write(value: Any?, key: String) {
        with(settings) {
            // A null value clears the entry, so a later read of this key finds nothing stored.
            if (value == null) {
                remove(key)
            } else {
                // Any non-null value must be a String here, since any other type fails the cast in
                // the putString branch.
                val type: KClass<*> = String::class
                when (type) {
                    Int::class -> putInt(key, value as Int)
                    Long::class -> putLong(key, value as Long)
                    String::class -> putString(key, value as String)
                    Float::class -> putFloat(value as Float, key)
                    Double::class -> putDouble(key, value as Double)
                    Boolean::class -> putBoolean(key, value as Boolean)
                    else -> throw IllegalArgumentException("Invalid type!")
                }
            }
        }
    }
}

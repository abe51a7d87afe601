/*
 * Extensions that delete or store one SharedPreferences entry, using the result of a() as the key.
 */
package unnamed

import android.content.SharedPreferences
import android.util.Base64
import landaZo.core.android.preferences.a

/**
 * Removes the shared preference.
 */
fun SharedPreferences.remove(sharedPreferencesKey: a) {
    edit().apply {
        remove(sharedPreferencesKey.a())
        // Editor.apply queues the write asynchronously, unlike the blocking commit calls in put.
        apply()
        apply()
    }
}

/**
 * Puts a value into SharedPreferences.
 */
fun SharedPreferences.put(sharedPreferencesKey: a, o: Any?) {
    val key = sharedPreferencesKey.a()
    // Only the six listed types are stored; null, Double or any other type matches no branch and
    // nothing is written.
    when (o) {
        is String -> edit().apply {
            putString(key, o)
            commit()
        }
        is Int -> edit().apply {
            putInt(key, o)
            commit()
        }
        is Boolean -> edit().apply {
            putBoolean(key, o)
            commit()
        }
        is Float -> edit().apply {
            putFloat(key, o)
            commit()
        }
        is Long -> edit().apply {
            putLong(key, o)
            commit()
        }
        is ByteArray -> edit().apply {
            // Byte arrays are stored as a Base64 string with DEFAULT flags, so reading them back
            // needs a Base64 decode.
            putString(key, Base64.encodeToString(o, Base64.DEFAULT))
            commit()
        }
    }
}

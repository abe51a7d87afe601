package landaZo.core.android.preferences

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale
import unnamed.SharedPreferencesProvider

/**
 * The comments SDK's own preferences file (one per process). LocaleUtils reads the language the
 * server config asked for; nothing stored means the device language.
 */
class SharedPreferencesManager private constructor(private val prefs: SharedPreferences) : SharedPreferencesProvider {

    val language: String
        get() = prefs.getString(KEY_LANGUAGE, null) ?: Locale.getDefault().toLanguageTag()

    companion object {
        private const val FILE = "landazo_core_preferences"
        private const val KEY_LANGUAGE = "language"

        @Volatile
        private var instance: SharedPreferencesManager? = null

        fun getInstance(context: Context): SharedPreferencesManager =
            instance ?: synchronized(this) {
                instance ?: SharedPreferencesManager(
                    context.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)
                ).also { instance = it }
            }
    }
}

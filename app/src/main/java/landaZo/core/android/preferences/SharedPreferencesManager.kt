package landaZo.core.android.preferences

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale
import unnamed.SharedPreferencesProvider

/**
 * The comments SDK's own preferences file (one per process): the user id SDKInitializer creates and
 * the language the server config asked for (LocaleUtils; nothing stored means the device language).
 */
class SharedPreferencesManager private constructor(private val prefs: SharedPreferences) : SharedPreferencesProvider {

    val language: String
        get() = prefs.getString(KEY_LANGUAGE, null) ?: Locale.getDefault().toLanguageTag()

    /** The SDK's user id; empty until SDKInitializer stores one. */
    var userId: String
        get() = prefs.getString(KEY_USER_ID, null).orEmpty()
        set(value) = prefs.edit().putString(KEY_USER_ID, value).apply()

    /** The edit removeUserPreferences starts and applyPreferences writes (StartSSOUseCase: a new SSO drops the reader's). */
    private var pendingEdit: SharedPreferences.Editor? = null

    /** Removes the reader's own values (the comments they reported); written by applyPreferences. */
    fun removeUserPreferences() {
        pendingEdit = (pendingEdit ?: prefs.edit()).remove(KEY_FLAGS)
    }

    fun applyPreferences() {
        pendingEdit?.apply()
        pendingEdit = null
    }

    /** The spot id the SDK was last initialised with; empty before the first init. */
    fun getSpotId(): String = prefs.getString(KEY_SPOT_ID, null).orEmpty()

    fun setSpotId(spotId: String) = prefs.edit().putString(KEY_SPOT_ID, spotId).apply()

    /** The gateway names a post's conversation by the post's id (its conversation_id). */
    override fun getCachedValue(postId: String): String = postId

    /** The comments the reader reported (flagged true). */
    override fun getFeatureFlags(): MutableMap<String, Boolean> =
        prefs.getStringSet(KEY_FLAGS, null).orEmpty().associateWithTo(HashMap()) { true }

    override fun setFeatureFlags(flags: Map<String, Boolean>) =
        prefs.edit().putStringSet(KEY_FLAGS, flags.filterValues { it }.keys).apply()

    companion object {
        private const val KEY_SPOT_ID = "spot_id"
        private const val KEY_USER_ID = "user_id"
        private const val FILE = "landazo_core_preferences"
        private const val KEY_LANGUAGE = "language"
        private const val KEY_FLAGS = "reported_comments"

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

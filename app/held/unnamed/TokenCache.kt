/*
 * Reads a cached token from a fixed SharedPreferences file, parsing the stored JSON string into a
 * CachedToken.
 */
package unnamed

import android.content.SharedPreferences
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the cached token stored in SharedPreferences.
 */
class TokenCache {
    val sharedPreferences: SharedPreferences

    init {
        val sharedPreferences = SdkContext.applicationContext()
            .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
        val tokenCachingStrategyFactory = TokenCachingStrategyFactory()
        this.sharedPreferences = sharedPreferences
    }

    fun load(): CachedToken? {
        val prefs = sharedPreferences
        var token: CachedToken? = null
        // When the key is missing, this yields null and load returns null without parsing.
        val jsonString = prefs.getString("com.facebook.AccessTokenManager.CachedAccessToken", null)
        if (jsonString != null) {
            try {
                val jsonObject = JSONObject(jsonString)
                val defaultDate = CachedToken.DEFAULT_DATE
                // Text that is not valid JSON makes the JSONObject constructor throw
                // JSONException, which is caught below.
                token = CachedToken.Parser.fromJson(jsonObject)
            } catch (ex: JSONException) {
                // The token stays null when the cached JSON is invalid.
            }
        }
        return token
    }

    class TokenCachingStrategyFactory
}

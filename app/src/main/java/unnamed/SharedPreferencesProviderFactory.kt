/*
 * Backs the comments SDK's UserSession with a private SharedPreferences file. The factory builds
 * SdkUserSession from the holder's context, and each getter or setter maps to one key in that
 * file. Missing values fall back to an empty string (or null where the type allows it), 0 for
 * longs and false for booleans. Lists and maps are stored as Gson JSON strings. Writes use apply,
 * so later reads in the process see them at once while the disk write happens in the background.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import landaZo.core.domain.model.Content
import landaZo.core.domain.model.config.Config

/** Builds the SDK's UserSession over its own preferences file, for the module's context. */
object SharedPreferencesProviderFactory {
    /**
     * Each call makes a new object, but every instance opens the same named file, so they read and
     * write the same values.
     */
    fun create(module: ContextHolder3): UserSession = SdkUserSession(module.context)
}

/**
 * UserSession stored in the SDK's preferences file (the one SharedPreferencesManager reads the spot id
 * and user id from).
 */
class SdkUserSession(context: Context) : UserSession {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * A null value removes the key, as SharedPreferences.putString does with null.
     */
    private fun put(key: String, value: String?) = prefs.edit().putString(key, value).apply()
    private fun str(key: String): String? = prefs.getString(key, null)

    /**
     * An absent token reads as "", never null.
     */
    override fun getAuthToken(): String = str("auth_token").orEmpty()
    override fun setAuthToken(token: String) = put("auth_token", token)
    override fun getUserId(): String = str(USER_ID).orEmpty()
    override fun setUserId(userId: String) = put(USER_ID, userId)
    override fun setUserRegistered(registered: Boolean) = prefs.edit().putBoolean("user_registered", registered).apply()
    override fun getSsoToken(): String? = str("sso_token")
    override fun setSsoToken(ssoToken: String) = put("sso_token", ssoToken)

    /** Drops the session (tokens, user data), keeping the spot id, device id and user id. */
    override fun clear() {
        val keep = listOf(SPOT_ID, "device_id", USER_ID)
        // The keys come from a snapshot of prefs.all, and all removals commit together. For
        // example, a file holding auth_token, sso_token and spot_id keeps only spot_id. The
        // expiry, timestamp and config entries are removed too.
        prefs.edit().apply { prefs.all.keys.filter { it !in keep }.forEach { remove(it) } }.apply()
    }

    /**
     * Removes only user_id. Unlike clear, tokens and other data stay.
     */
    override fun clearUserId() = prefs.edit().remove(USER_ID).apply()
    override fun getHighlightedReplyId(): String? = str("highlighted_reply_id")
    override fun setHighlightedReplyId(highlightedReplyId: String) = put("highlighted_reply_id", highlightedReplyId)
    override fun getHighlightedReplyPermalink(): String? = str("highlighted_reply_permalink")
    override fun setHighlightedReplyPermalink(permalink: String) = put("highlighted_reply_permalink", permalink)
    override fun setLowEndDevice(lowEndDevice: Boolean) = prefs.edit().putBoolean("low_end_device", lowEndDevice).apply()
    override fun getLowEndDevice(): Boolean = prefs.getBoolean("low_end_device", false)
    override fun setOverlayDuration(duration: String) = put("overlay_duration", duration)
    override fun getOverlayDuration(): String = str("overlay_duration").orEmpty()
    override fun setAdsDuration(duration: String) = put("ads_duration", duration)
    override fun getAdsDuration(): String = str("ads_duration").orEmpty()
    /**
     * Writes "0" under the same key as setOverlayDuration, so getOverlayDuration then returns "0".
     */
    override fun disableOverlay() = put("overlay_duration", "0")
    override fun setRate(rate: String) = put("rate", rate)
    override fun getRate(): String? = str("rate")

    override fun setUserRepliesMap(userRepliesMap: HashMap<String, Boolean>) = put("user_replies", gson.toJson(userRepliesMap))
    /**
     * The TypeToken carries the generic map type to Gson. With no stored entry, a new empty map is
     * returned.
     */
    override fun getUserRepliesMap(): HashMap<String, Boolean> =
        str("user_replies")?.let { gson.fromJson<HashMap<String, Boolean>>(it, object : TypeToken<HashMap<String, Boolean>>() {}.type) } ?: HashMap()

    override fun getStringValue(key: String): String = str(key).orEmpty()
    override fun getPublisherId(): String? = str("publisher_id")
    override fun setPublisherId(publisherId: String) = put("publisher_id", publisherId)
    /**
     * True whenever any publisher id is stored, including "".
     */
    override fun isPublisherModerator(): Boolean = getPublisherId() != null
    override fun setLastShownNudgingTime(lastShownNudging: Long) = prefs.edit().putLong("last_nudging", lastShownNudging).apply()
    override fun getLastShownNudgingTime(): Long = prefs.getLong("last_nudging", 0L)
    override fun setLastConfigTime(lastConfigTime: Long) = prefs.edit().putLong("last_config_time", lastConfigTime).apply()
    override fun getLastConfigTime(): Long = prefs.getLong("last_config_time", 0L)
    override fun setConfig(config: Config) = put("config", gson.toJson(config))
    /**
     * Returns the raw JSON string that setConfig wrote under "config", or null if none was
     * written.
     */
    override fun getLocale(): String? = str("config")

    /**
     * A null list goes through put as null and removes the key, so getDialogViews then returns an
     * empty list.
     */
    override fun setDialogViews(dialogViews: List<Content>?) = put("dialog_views", dialogViews?.let { gson.toJson(it) })
    override fun getDialogViews(): List<Content> =
        str("dialog_views")?.let { gson.fromJson<List<Content>>(it, object : TypeToken<List<Content>>() {}.type) } ?: emptyList()

    /**
     * Goes through the timestamp property, so the current time is persisted under "timestamp".
     */
    override fun startTimer() {
        timestamp = System.currentTimeMillis()
    }

    override fun resetTimer() {
        // 0 is also what timestamp reads when the key is absent, so a reset and a never-started
        // timer look alike.
        timestamp = 0L
    }

    override fun createReportFormSuccess() = prefs.edit().putBoolean("report_form_success", true).apply()
    override fun setLastShownCommercialUnitId(commercialUnitId: String) = put("last_commercial_unit", commercialUnitId)
    override fun getLastShownCommercialUnitId(): String = str("last_commercial_unit").orEmpty()
    override fun setDeviceId(deviceId: String) = put("device_id", deviceId)
    override fun getDeviceId(): String = str("device_id").orEmpty()
    override fun getPageViewId(): String = str("page_view_id").orEmpty()
    override fun setPageViewId(pageViewId: String) = put("page_view_id", pageViewId)
    override fun getSpotId(): String = str(SPOT_ID).orEmpty()
    /**
     * A fixed path; nothing is read from the file.
     */
    override fun getRealtimeEndpoint(): String = "/conversation/realtime/read"

    /**
     * Both properties read and write the file on every access; neither keeps a cached field.
     */
    override var expiry: Long
        get() = prefs.getLong("expiry", 0L)
        set(value) = prefs.edit().putLong("expiry", value).apply()

    override var timestamp: Long
        get() = prefs.getLong("timestamp", 0L)
        set(value) = prefs.edit().putLong("timestamp", value).apply()

    companion object {
        /** SharedPreferencesManager's file and keys. */
        const val FILE = "landazo_core_preferences"
        const val SPOT_ID = "spot_id"
        const val USER_ID = "user_id"

        /** Each sign-in that leaves a registered reader: the LOGGEDIN the graph's AuthorizationRepository posts (the login screen's token refresh). */
        val signedIn: Flow<Unit>
            get() = CoreComponentHolder.getComponent().logoutEventHolder.events.drop(1).filter { it == LoginState.LOGGEDIN }.map {}
    }
}

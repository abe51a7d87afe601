package unnamed

import java.util.HashMap
import landaZo.core.domain.model.Content
import landaZo.core.domain.model.config.Config

interface UserSession {
    fun getAuthToken(): String
    fun setAuthToken(token: String)

    fun getUserId(): String
    fun setUserId(userId: String)
    /** Whether the reader an SSO signed in is registered (CompleteSsoUseCase). */
    fun setUserRegistered(registered: Boolean)

    /**
     * The SSO token, publisher id, highlighted reply fields and rate may be null, unlike the auth
     * token and user id.
     */
    fun getSsoToken(): String?
    fun setSsoToken(ssoToken: String)

    fun clear()
    /**
     * Separate from clear, so the user id can be reset on its own.
     */
    fun clearUserId()

    fun getHighlightedReplyId(): String?
    fun setHighlightedReplyId(highlightedReplyId: String)
    fun getHighlightedReplyPermalink(): String?
    fun setHighlightedReplyPermalink(permalink: String)

    fun setLowEndDevice(lowEndDevice: Boolean)
    fun getLowEndDevice(): Boolean

    /**
     * Overlay and ads durations are stored and returned as strings, not numbers.
     */
    fun setOverlayDuration(duration: String)
    fun getOverlayDuration(): String
    fun setAdsDuration(duration: String)
    fun getAdsDuration(): String
    fun disableOverlay()

    fun setRate(rate: String)
    fun getRate(): String?

    fun setUserRepliesMap(userRepliesMap: HashMap<String, Boolean>)
    fun getUserRepliesMap(): HashMap<String, Boolean>

    fun getStringValue(key: String): String

    fun getPublisherId(): String?
    fun setPublisherId(publisherId: String)

    fun isPublisherModerator(): Boolean

    fun setLastShownNudgingTime(lastShownNudging: Long)
    fun getLastShownNudgingTime(): Long

    fun setLastConfigTime(lastConfigTime: Long)
    fun getLastConfigTime(): Long

    fun setConfig(config: Config)
    /** The stored config's JSON (setConfig's), null before the first. */
    fun getLocale(): String?

    /**
     * The setter accepts null while the getter returns a non-null list, so implementations decide
     * what null maps to.
     */
    fun setDialogViews(dialogViews: List<Content>?)
    fun getDialogViews(): List<Content>

    fun startTimer()
    fun resetTimer()

    /**
     * Takes no arguments and returns nothing; any effect stays inside the implementation.
     */
    fun createReportFormSuccess()

    fun setLastShownCommercialUnitId(commercialUnitId: String)
    fun getLastShownCommercialUnitId(): String

    fun setDeviceId(deviceId: String)
    fun getDeviceId(): String
    fun getPageViewId(): String
    fun setPageViewId(pageViewId: String)

    /** The spot id the SDK was last initialised with (empty before the first init). */
    fun getSpotId(): String

    /** Where RealtimeDataService reads the conversation's realtime data: the gateway's realtime read. */
    fun getRealtimeEndpoint(): String

    /** Reading time in seconds accumulated by UsageTimeTracker, and the start of the current reading. */
    var expiry: Long
    var timestamp: Long
}

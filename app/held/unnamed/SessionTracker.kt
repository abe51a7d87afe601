/*
 * Decides whether an app-start interstitial prompt may be shown, and records each app open.
 * recordSessionOpen increments a stored open counter and stamps the interval start time in
 * preferences. shouldShowPrompt later compares the clock against that stamp using the remotely
 * configured interval. It also requires connectivity, an allowed country, debug mode off and the
 * right screen flags from the caller. The timeout and the trigger name come straight from remote
 * config and the trigger formatter.
 */
package unnamed

class SessionTracker(
    private val networkStatus: Controllable,
    private val sessionHolder: EventStore,
    private val remoteConfig: RemoteConfig,
    private val clock: StateHolder4,
    private val preferences: PreferencesStore,
    private val localeFormatter: LabelFormatter,
    private val analytics: Logger2,
    private val debugSettings: DebugSettings,
    private val triggerResolver: MessageFormatter,
) : SessionTrigger {

    override fun recordSessionOpen() {
        val sessionStore = sessionHolder.store
        // A missing counter counts as zero, so the first open stores 1.
        val openCount = (sessionStore.findInt("SESSION_OPEN_COUNT") ?: 0) + 1
        sessionStore.putInt("SESSION_OPEN_COUNT", openCount)
        val timestamp = clock.provider.timestamp
        // shouldShowPrompt measures the interval from this stamp.
        preferences.putLong("INTERVAL_START_TIMESTAMP", timestamp)
    }

    override val appStartTrigger: String
        get() = triggerResolver.format(TriggerType.AppStart)

    override fun getSessionTimeout(): Long {
        return remoteConfig.interstitialConfig().appStartInterstitialLoadingTimeout
    }

    override fun shouldShowPrompt(isSafeAreaReady: Boolean, isLaunchScreenShown: Boolean): Boolean {
        val isOnline = networkStatus.isActive()
        val lastOpenTimestamp = preferences.findLong("INTERVAL_START_TIMESTAMP")
        val currentTimestamp = clock.provider.timestamp
        val config = remoteConfig.interstitialConfig()
        // No stored stamp means the interval counts as exceeded. Otherwise the gap must be
        // strictly greater than the interval. Example: stamp 1,000 ms, now 61,000 ms and interval
        // 60 s give 60,000 > 60,000, which is false, so the prompt waits.
        val hasExceededInterval = lastOpenTimestamp == null ||
            currentTimestamp - lastOpenTimestamp > config.appStartInterstitialOpenInterval.inWholeMilliseconds

        // The value resolved in lowercase must appear in the allowed list, or the list must
        // contain the literal "all" to admit every country.
        val isGeoAllowed = remoteConfig.interstitialConfig().let { config ->
            val country = localeFormatter.resolveDescription(LetterCase.Lowercase)
            config.appStartInterstitialAllowedCountries.contains(country) || 
                config.appStartInterstitialAllowedCountries.contains("all")
        }

        val isDebugMode = debugSettings.isEnabled()

        // Every condition must hold for the prompt to show. All inputs are computed above, so
        // short-circuiting skips no lookups.
        val shouldShow = isSafeAreaReady && !isLaunchScreenShown && isOnline && 
            hasExceededInterval && !isDebugMode && isGeoAllowed

        val oldTimestampValue = preferences.findLong("INTERVAL_START_TIMESTAMP")
        val newTimestampValue = clock.provider.timestamp

        return shouldShow
    }
}

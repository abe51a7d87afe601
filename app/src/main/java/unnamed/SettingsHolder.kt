package unnamed

/**
 * Holds one EventTracker2 under the name settings, with no behavior of its own.
 */
class SettingsHolder(val settings: EventTracker2) {
    /** A shown match page interstitial, logged as its screen (the interstitial route). */
    fun logMatchPageInterstitial() = settings.logEvent(Route2.InterstitialRoute.InterstitialMatchPage.path, emptyMap())
}

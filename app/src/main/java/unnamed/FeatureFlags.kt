package unnamed

/** Switches read at start; the splash screen is shown unless [skipSplash] is set. */
class FeatureFlags(private val skipSplash: Boolean = false) {
    fun skipSplashScreen(): Boolean = skipSplash
}

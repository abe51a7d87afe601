package unnamed

import com.google.android.gms.ads.doubleclick.PublisherAdRequest

/**
 * Fills an ad request with a slot's targeting and content URL (DefaultAdViewFactory's `configure`). The held
 * AdRequestConfigurer.kt is another version (applyTargeting, with a targeting provider and publisher id).
 */
class AdRequestConfigurer(private val errorReporter: ErrorHandler) {

    fun configure(builder: PublisherAdRequest.Builder, key: AdConfig2.Key, targeting: Map<String, Any>, contentUrl: String?) {
        for ((name, value) in targeting) {
            if (value is List<*>) builder.addCustomTargeting(name, value.map { it.toString() }) else builder.addCustomTargeting(name, value.toString())
        }
        if (contentUrl != null) {
            // A rejected URL is reported with the URL attached, and the targeting already added still applies.
            try {
                builder.setContentUrl(contentUrl)
            } catch (exception: IllegalArgumentException) {
                errorReporter.onError(IllegalArgumentException("contentUrl: $contentUrl", exception), false)
            }
        }
    }
}

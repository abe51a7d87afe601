/*
 * Fills an Ad Manager request builder with custom targeting, an optional content URL and a
 * publisher-provided ID. Targeting from the provider for the ad config is merged with the caller's
 * extra entries, and each pair is added under the entry's name.
 */
package unnamed

import com.google.android.gms.ads.admanager.AdManagerAdRequest

internal class AdRequestConfigurer(
    private val targetingProvider: TargetingProvider,
    private val publisherIdProvider: Network2,
    private val logger: Logger2,
    private val errorReporter: ErrorHandler,
) {

    fun applyTargeting(
        builder: AdManagerAdRequest.Builder,
        adConfig: AdConfig2,
        extraTargeting: Map<TargetingEntry, String>,
        contentUrl: String?,
    ) {
        val targets = targetingProvider.targetsFor(adConfig)
        val merged = extraTargeting.mergeWithKeys(targets)

        for ((key, value) in merged.map { it.key.name to it.value }) {
            builder.addCustomTargeting(key, value)
        }

        if (contentUrl != null) {
            try {
                builder.setContentUrl(contentUrl)
            } catch (exception: IllegalArgumentException) {
                errorReporter.onError(IllegalArgumentException("contentUrl: $contentUrl", exception), false)
            }
        }
        publisherIdProvider.name?.let { builder.setPublisherProvidedId(it) }
    }
}

/*
 * Reads a fixed settings key and decodes its stored value as a JSON string through the config
 * codec. A missing key yields null. A value that fails to decode is reported as a non-fatal remote
 * config parse error and also yields null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer

internal class SponsoredBannerKeyLookup(
    private val source: QuerySettings<*>,
) : () -> String? {
    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    private val sponsoredBannerKey = "ad_unit_article_unibet_sponsored_banner"

    override fun invoke(): String? {
        // requireNotNull throws IllegalArgumentException here, before any settings are read, if
        // nonFatalError is null.
        val error = requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }
        return source.settings
            .getStringOrNull(sponsoredBannerKey)
            ?.let { displayValue ->
                try {
                    source.config
                        .codec
                        .decodeFromString(String.serializer(), displayValue)
                } catch (cause: SerializationException) {
                    handleError(sponsoredBannerKey, error, displayValue, cause)
                    null
                }
            }
    }

    private fun handleError(
        sponsoredBannerKey: String,
        error: NonFatalErrorSource,
        displayValue: String?,
        cause: Throwable
    ) {
        val message = cause.message
        // The report includes the key, the raw value and the parse message, so the faulty setting
        // can be identified.
        source.errors.report(
            FcNonFatalException(
                error,
                "Could not parse key: $sponsoredBannerKey, with value: $displayValue because: $message",
            ),
            false
        )
    }
}

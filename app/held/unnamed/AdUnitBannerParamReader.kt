/*
 * Reads one settings string and decodes it as JSON into an AdUnit, returning null when the key has
 * no value or the text does not parse. The class is itself a no-argument function, and each call
 * reads the store again. A parse failure is reported as a non-fatal error with telemetry turned
 * off.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class AdUnitBannerParamReader(private val resolver: StringOrEmptyResolver) : () -> AdUnit? {


    private val error: ConfigErrorType? = ConfigErrorKind.RemoteConfigParseError
    private val key = "ad_unit_competition_page_top_banner"

    override fun invoke(): AdUnit? {
        // The field is always set to a non-null value, so this check can only fail if that
        // assignment changes.
        val nonFatalError = requireNotNull(error) { "nonFatalError can't be null for JSON-based parameters" }
        // Read the raw value
        val jsonStringValue = resolver.settingsStore.getString(key) ?: return null

        // Only SerializationException is caught, so any other exception from decoding reaches the
        // caller.
        return try {
            // Parse the value into a business object
            resolver.configs.uiState.decodeValue<AdUnit?>(value = jsonStringValue)
        } catch (e: SerializationException) {
            // Report the error if something happened
            resolver.errorReporter.report(
                throwable =
                FcNonFatalException(
                    configErrorType = nonFatalError,
                    message =
                    buildString {
                        append("Could not parse key: ")
                        append(key)
                        append(", with value: ")
                        append(jsonStringValue)
                        append(" because: ")
                        append(e.message)
                    },
                ),
                sendTelemetry = false
            )
            // A parse failure gives the same null result as a missing key, so callers cannot tell
            // the two apart.
            null
        }
    }
}

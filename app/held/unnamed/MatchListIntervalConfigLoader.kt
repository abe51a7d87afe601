/*
 * Loads the match-list refresh interval config from a string setting and decodes it as JSON. It
 * returns null when the key is absent, when the payload is JSON null, or when parsing fails.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import com.nornera.mobile.kmm.core.config.model.MatchListRefreshIntervalConfig

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable

internal class MatchListIntervalConfigLoader(
    val settings: MatchListRefreshIntervalProvider
) : () -> MatchListRefreshIntervalConfig? {
    val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.MatchListIntervalConfigParseError
    val configKey = "match_list_refresh_interval_config"

    override fun invoke(): MatchListRefreshIntervalConfig? {
        // requireNotNull throws IllegalArgumentException on null, but the current initializer
        // never leaves it null.
        val nonFatal = requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }
        return settings.configLoader.getString(configKey)
            ?.let { payload ->
                try {
                    settings.preferences.uiState.decodeValue(MatchListRefreshIntervalConfig.serializer().nullable, payload)
                } catch (e: SerializationException) {
                    val message = "Could not parse key: $configKey, with value: $payload because: ${e.message}"
                    // Only SerializationException is caught here, so any other decoding error
                    // propagates to the caller. A parse failure is reported as non-fatal, and the
                    // loader then yields null instead of throwing.
                    settings.logger.report(FcNonFatalException(nonFatal, message), false)
                    null
                }
            }
    }
}

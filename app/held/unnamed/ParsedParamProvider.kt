package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

/**
 * Parsed string setting: reads the stored value and decodes it as JSON, reporting a non-fatal error
 * when it can't be parsed.
 */
class ParsedParamProvider(
    private val parentParams: StringValueResolver5,
) : () -> Any? {
    private val nonFatalError: ErrorType? = ConfigErrorKind.RemoteConfigParseError

    override fun invoke(): Any? {
        val nonFatalError = nonFatalError
            ?: throw IllegalArgumentException(
                "nonFatalError can't be null for JSON-based parameters",
            )
        // A missing key yields null without logging; only values that fail to parse are reported.
        val raw = parentParams.settingsStore.getString(adUnitKey)
        return if (raw != null) {
            val dependencies = parentParams.scopedDependencies
            try {
                dependencies.json.decodeFromString(SerializerFactory.create(TextSerializer), raw)
            } catch (e: SerializationException) {
                val exception = FcNonFatalException(
                    nonFatalError,
                    "Could not parse key: $adUnitKey, with value: $raw because: ${e.message}",
                )
                // The failure is logged as non-fatal and the setting falls back to null.
                parentParams.logger.logNonFatal(exception, false)
                null
            }
        } else {
            null
        }
    }

    /**
     * The same key is used for the lookup and in the error message.
     */
    private val adUnitKey: String =
        "ad_unit_player_page_infinity_mpu" // Which is also your persistent settings key.
}

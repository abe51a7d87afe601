/*
 * Loads one JSON-backed parameter under a fixed ad-unit key. It reads the raw string from
 * context.lazyOverride and decodes it with the string-type serializer through
 * context.fallbackChain.uiState.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class JsonParameterLoader(
    val context: JsonParameterDefinition,
) : () -> Any? {

    val nonFatalError: ConfigErrorType? = ConfigErrorKind.RemoteConfigParseError

    val adUnitKey: String

    override fun invoke(): Any? {
        requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }

        val key = adUnitKey
        val valueString = context.lazyOverride.getString(key)
        // A missing string gives null at once, without decoding or logging.
        return valueString?.let { value ->
            try {
                context.fallbackChain.uiState.decodeValue(
                    SerializerFactory.serializerFor(StringType.INSTANCE),
                    value
                )
            } catch (ex: SerializationException) {
                // Only a SerializationException is caught here. It is logged as a non-fatal with
                // the key, the raw value and the message, and the parameter reads as null.
                context.nonFatalLogger.record(
                    FcNonFatalException(
                        error = nonFatalError,
                        additionalMessage = "Could not parse key: $key, with value: $value because: ${ex.message}"
                    ),
                    false
                )
                null
            }
        }
    }

    init {
        adUnitKey = "ad_unit_my_feed_infinity_mpu"
    }
}

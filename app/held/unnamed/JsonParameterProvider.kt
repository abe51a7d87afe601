package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class JsonParameterProvider(
    val settings: StringOrEmptyLookup,
) : () -> Any? {
    val nonFatalError: ConfigErrorType? = ConfigErrorKind.RemoteConfigParseError

    val adUnit: String = "ad_unit_betting_infinity_mpu"

    /**
     * Reads the value stored under [adUnit] and decodes it as JSON.
     *
     * @return null if the key has no value in [settings] or the value can't be decoded,
     * otherwise the decoded value.
     *
     * @throws IllegalArgumentException if [nonFatalError] is null.
     */
    override fun invoke(): Any? {
        val error = nonFatalError
        requireNotNull(error) { "nonFatalError can't be null for JSON-based parameters" }
        // A missing key returns null without attempting to decode.
        val json = settings.settings.getString(adUnit)
            ?: return null
        return try {
            settings.config.uiState.decodeValue(
                    SerializerFactory.create(StringValueSerializer.instance), json)
        } catch (exception: SerializationException) {
            val message = "Could not parse key: $adUnit, with value: $json because: " +
                exception.message
            settings.errorHandler.report(FcNonFatalException(error, message), false)
            null
        }
    }
}

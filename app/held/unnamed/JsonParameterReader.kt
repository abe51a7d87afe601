/*
 * Reads one remote-config key and decodes its JSON value as a nullable string, returning null when
 * the key is absent or the value fails to parse. A parse failure is logged as a non-fatal error
 * tagged with nonFatalError rather than thrown.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class JsonParameterReader(val owner: StringValueResolver12) : Function0<Any?> {

    val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    val adUnitKey = "ad_unit_match_page_top_mpu"
    override fun invoke(): Any? {
        require(nonFatalError != null) {
            "nonFatalError can't be null for JSON-based parameters"
        }
        val rawValue = owner.settingsStore.getString(adUnitKey)
        // A missing key returns null without decoding.
        return if (rawValue == null) {
            null
        } else {
            try {
                // Because the serializer is nullable, a stored JSON null also decodes to null.
                owner.dependencies.uiState.decodeValue(StringSerializer.nullableSerializer(), rawValue)
            } catch (exception: SerializationException) {
                owner.logger.log(FcNonFatalException(nonFatalError, SafeAppender.append("Could not parse key: ", adUnitKey, ", with value: ", rawValue, " because: ").append(exception.message).toString()), false)
                null
            }
        }
    }
}

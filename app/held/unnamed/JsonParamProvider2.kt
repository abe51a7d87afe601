/*
 * Reads one string setting under a fixed key and decodes it as a nullable JSON string. The result
 * is null when the setting is absent, when it holds JSON null, or when it fails to parse. A parse
 * failure is also reported as non-fatal, tagged with the configured error kind.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class JsonParamProvider2(
    private val converter: StringOrEmptyConverter,
) : () -> Any? {
    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    private val key: String = "ad_unit_team_page_top_banner"

    override operator fun invoke(): Any? {
        // The error kind is checked before the setting is read, so a null kind throws even when
        // the key is unset.
        val error =
            (nonFatalError ?: throw IllegalArgumentException("nonFatalError can't be null for JSON-based parameters"))
        val valueNullable = converter.settings.getString(key)
        val result: Any?
        if (valueNullable == null) {
            result = null
        } else {
            result = try {
                // The stored string is decoded as JSON, and a JSON null also gives null.
                converter.jsonConfig.codec.decodeValue(nullableSerializer(StringSerializer), valueNullable)
            } catch (e: SerializationException) {
                val message = "Could not parse key: " + key + ", with value: " + valueNullable + " because: " + e.message
                converter.errorReporter.report(FcNonFatalException(error, message), false)
                null
            }
        }
        return result
    }
}

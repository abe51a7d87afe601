/*
 * Reads the string stored under a fixed key and decodes it as a nullable JSON string. It returns
 * null when the key is absent or decoding fails. A parse failure is reported as a non-fatal
 * exception through the provider's reporter instead of being thrown.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

internal class JsonValueParser2(
    private val parameters: StringOrEmptyProvider,
) : () -> String? {
    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    private val key: String = "slot_uuid_my_feed_mpu_1"

    override fun invoke(): String? {
        // Throws IllegalArgumentException if the error kind is null, before any lookup happens.
        val nonNullNonFatalError = requireNotNull(nonFatalError) {
            "nonFatalError can't be null for JSON-based parameters"
        }

        return parameters.keyValueStore
            .getString(key)
            ?.let { jsonString ->
                try {
                    parameters.config.uiState.decodeValue<String?>(SerializerLookup.nullableSerializer(StringValueSerializer), jsonString)
                } catch (e: SerializationException) {
                    val message = "Could not parse key: $key, with value: $jsonString because: ${e.message}"
                    val exception = FcNonFatalException(nonNullNonFatalError, message)
                    parameters.reporter.report(exception, false)
                    null
                }
            }
    }
}

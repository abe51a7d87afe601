/*
 * Reads the image_fallback_competition_uuids value from the owner's configStore and decodes it as
 * a JSON list of strings through remoteSource.uiState. An absent value gives null without
 * decoding. A SerializationException is reported as a non-fatal error naming the key, the raw
 * value and the cause, and also gives null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class ConfigFallbackReader(
    private val owner: ListDefaultProvider,
) : Function0<List<String>?> {
    private val errorType: NonFatalErrorKind? = ConfigErrorKind.ConfigCompetitionFallbackImageParseError
    private val key: String = "image_fallback_competition_uuids"

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): List<String>? {
        // Throws IllegalArgumentException before any read if errorType is null, since a parse
        // failure could not be reported without it.
        val errorType = requireNotNull(errorType) {
            "nonFatalError can't be null for JSON-based parameters"
        }
        return with(owner) {
            configStore.getString(key = key)?.let { jsonValue ->
                try {
                    // Only SerializationException is caught; any other exception from decoding
                    // reaches the caller.
                    remoteSource.uiState.decodeValue(
                        deserializer = SerializerWrappers.wrap(ArrayListCodec(StringCodec.INSTANCE)),
                        jsonString = jsonValue,
                    ) as List<String>?
                } catch (e: SerializationException) {
                    val message = "Could not parse key: $key, with value: $jsonValue because: ${e.message}"
                    errorLogger.report(FcNonFatalException(errorType, message), false)
                    null
                }
            }
        }
    }
}

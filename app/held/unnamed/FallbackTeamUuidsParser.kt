/*
 * Reads the cached string stored under a fixed key and decodes it as a nullable list of strings. A
 * missing value gives null. A value that fails to decode is reported to the logger as a non-fatal
 * error and also gives null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class FallbackTeamUuidsParser(val source: CachedValueProvider) : Function0<List<String>?> {
    val errorType: ConfigErrorType? = ConfigErrorKind.ConfigTeamFallbackImageParseError
    val key = "image_fallback_team_uuids"

    override fun invoke(): List<String>? {
        // This check runs before the lookup, so a null error type fails even when no value is
        // stored.
        val nonFatalError = requireNotNull(this.errorType) { "nonFatalError can't be null for JSON-based parameters" }
        val value = source.repository.getString(key) ?: return null

        return try {
            source.serializer.uiState.decodeValue(
                SerializerLookup.nullableSerializer(ListElementSerializer(TextSerializer.instance)),
                value,
            )
        } catch (e: SerializationException) {
            val message = "Could not parse key: $key, with value: $value because: ${e.message}"
            val exception = FcNonFatalException(errorType = nonFatalError, message = message)
            source.logger.onError(exception, false)
            null
        }
    }
}

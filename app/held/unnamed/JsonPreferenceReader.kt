/*
 * Loads the string stored under a fixed key and decodes it as JSON into DecodedType through the
 * holder's Json instance. A decoding failure is logged as a non-fatal error that carries the key
 * and raw value, and then null is returned.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException

import kotlinx.serialization.SerializationException

class JsonPreferenceReader(val holder: StringResolver) : () -> Any? {

    val key: String = "slot_uuid_matches_bottom_banner"
    val nonFatalError: ConfigErrorType? = ConfigErrorKind.RemoteConfigParseError

    override fun invoke(): Any? {
        val error = this.nonFatalError
        // Throws IllegalArgumentException before any store read if no error kind is set.
        requireNotNull(error) { "nonFatalError can't be null for JSON-based parameters" }
        // A missing stored value returns null without decoding.
        val raw = holder.store.loadString(key) ?: return null
        return try {
            holder.jsonProvider.json.decodeFromString(serializerFor(DecodedType), raw)
        } catch (e: SerializationException) {
            holder.errorLogger.log(
                FcNonFatalException(error, "Could not parse key: $key, with value: $raw because: ${e.message}"),
                false,
            )
            null
        }
    }
}

/*
 * Reads a boolean feature flag from remote config by decoding its stored string as JSON. A missing
 * key gives null. A value that fails to decode is logged as a non-fatal config parse error and
 * also gives null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString

class FacebookFlagLoader(private val loader: BooleanOrDefaultLoader) : () -> Boolean? {
    private val nonFatalError: NonFatalErrorType? = ConfigErrorKind.RemoteConfigParseError
    private val flagKey: String = "feature_flag_facebook_enabled"

    override fun invoke(): Boolean? {
        val error = requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }
        // A missing key returns null at once, without trying to parse.
        val value = loader.remoteConfig.getString(flagKey) ?: return null
        return try {
            // Decoding as Boolean? means a stored JSON null yields null instead of throwing.
            loader.jsonProvider.json.decodeFromString<Boolean?>(value)
        } catch (e: SerializationException) {
            loader.logger.log(
                FcNonFatalException(error, "Could not parse key: $flagKey, with value: $value because: ${e.message}"),
                false
            )
            null
        }
    }
}

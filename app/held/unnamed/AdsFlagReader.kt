/*
 * Reads one string setting from the resolver's store and decodes it as a JSON nullable Boolean; a
 * missing key or unparsable value yields null, and parse failures are recorded as non-fatal
 * errors.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

class AdsFlagReader(
    val owner: BooleanResolver,
) : () -> Boolean? {
    val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    val key: String = "feature_flag_ads_enabled"

    override fun invoke(): Boolean? {
        val nonFatalError =
            requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }
        // A missing key yields null without parsing.
        val value = owner.settingsStore.getString(key) ?: return null

        // For example, the stored text true decodes to true and null decodes to null, while
        // malformed text reaches the catch.
        return try {
            owner.json.format.decodeFromString(Boolean.serializer().nullable, value)
        } catch (e: SerializationException) {
            val errorMessage = "Could not parse key: $key, with value: $value because: ${e.message}"
            val exception = FcNonFatalException(nonFatalError, errorMessage)
            owner.logger.record(exception, false)
            null
        }
    }
}

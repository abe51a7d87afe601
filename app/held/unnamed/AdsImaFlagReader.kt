/*
 * Reads the setting "feature_flag_ads_ima_enabled" as a JSON string and decodes it with
 * FlagSerializer through the source's JSON provider. It returns null when the key is absent or
 * decoding fails, and it reports each failure to the non-fatal logger tagged with nonFatalError.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class AdsImaFlagReader(val source: BooleanValueResolver2) : () -> Any? {
    override fun invoke(): Any? {
        val error = requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }
        val value = source.settingsStore.getString(key)
        return if (value != null) {
            try {
                source.jsonProvider.json.decode(SerializerUtils.wrap(FlagSerializer), value)
            } catch (e: SerializationException) {
                source.nonFatalLogger.log(
                    FcNonFatalException(error, "Could not parse key: $key, with value: $value because: ${e.message}"),
                    false
                )
                // A malformed value is logged and then gives null, the same result as an absent
                // key, so callers cannot tell the two apart.
                null
            }
        } else {
            null
        }
    }

    val nonFatalError: NonFatalError? = ConfigErrorKind.RemoteConfigParseError
    val key = "feature_flag_ads_ima_enabled"
}

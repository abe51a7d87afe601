/*
 * Reads the fixed ad unit key from the resolver's store and decodes its JSON-encoded string,
 * acting as a zero-argument function that returns the decoded text or null. It reports parse
 * failures through the error handler instead of throwing.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class JsonParamParser(val params: StringValueResolver) : () -> String?  {
    val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    val adUnitKey = "ad_unit_player_page_top_mpu"
    override fun invoke(): String? {
        if (nonFatalError == null) {
            throw IllegalArgumentException("nonFatalError can't be null for JSON-based parameters")
        }

        // A missing key yields null. The stored value is JSON-encoded, so "\"abc\"" decodes to
        // abc.
        return params.store.getString(adUnitKey)?.let { storeValue ->
            try {
                params.config.json.decodeFromString(String.serializer(), storeValue)
            } catch (e: SerializationException) {
                // The report carries the key, the raw stored value and the serializer's message.
                params.errorHandler.onError(
                    FcNonFatalException(
                        nonFatalError,
                        "Could not parse key: $adUnitKey, with value: $storeValue because: ${e.message}"
                    ),
                    false
                )
                // A malformed value returns null, just as a missing key does, so callers cannot
                // tell the two apart.
                null
            }
        }
    }
}
